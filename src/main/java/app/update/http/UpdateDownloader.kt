/*
 * Streams an HTTP response body into a file in 8 KB chunks. After each chunk it calls onProgress
 * with the bytes written so far and the server's declared length.
 */
package app.update.http

import com.privera.kingergarten.update.base.DownloadWorker
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Downloads the package over HTTP into the file, reporting the bytes written. */
class UpdateDownloader : DownloadWorker() {
    override fun download(url: String, file: File, onProgress: (current: Long, total: Long) -> Unit) {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 10000
        try {
            // Reading responseCode performs the request; any non-2xx status ends the download
            // before the file is touched.
            if (conn.responseCode !in 200..299) throw HttpResponseException(conn.responseCode, conn.responseMessage)
            // contentLengthLong is -1 when the server sends no length, and that -1 reaches
            // onProgress unchanged.
            val total = conn.contentLengthLong
            file.parentFile?.mkdirs()
            conn.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        onProgress(done, total)
                    }
                }
            }
        } finally {
            // Runs after a failure too, so a thrown status or I/O error still releases the
            // connection.
            conn.disconnect()
        }
    }
}
