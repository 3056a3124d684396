/*
 * Wraps an OkHttp ResponseBody so that each read of its content is counted and reported to a
 * ProgressListener on the main thread. source() builds a buffered ForwardingSource over the
 * wrapped body's source, once. Every read adds to a running byte total. When the total has
 * changed, it posts onProgress with the URL, the total and the wrapped body's content length.
 * Length and media type are passed straight through from the wrapped body.
 */
package app.progress

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

/**
 * 自定义ResponseBody，监听返回进度
 */
class ProgressResponseBody constructor(
    private val url: String,
    private val listener: ProgressListener?,
    private val responseBody: ResponseBody
) : ResponseBody() {

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long  = responseBody.contentLength()
    override fun contentType(): MediaType? = responseBody.contentType()
    override fun source(): BufferedSource {
        // The source is built lazily and cached, so repeated source() calls share one counter and
        // one buffer instead of restarting the count.
        if (bufferedSource == null) {
            /**
             * 包装完成的 BufferedSource，读取时回调进度
             */
            bufferedSource = progressSource(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun progressSource(source: Source): Source {
        return object : ForwardingSource(source) {

            /**
             * 当前读取字节数
             */
            private var totalBytesRead = 0L

            /**
             * 上次的进度
             */
            private var lastReported = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                if (bytesRead == -1L) {
                    //个数等于-1，说明读取完成
                    totalBytesRead += 0L
                } else {
                    totalBytesRead += bytesRead
                }
                listener?.let {
                    // The end-of-stream read returns -1 and leaves the total unchanged, so this
                    // check suppresses a duplicate report.
                    if (lastReported != totalBytesRead) {
                        lastReported = totalBytesRead
                        //将回调放到主线程
                        mainHandler.post {
                            it.onProgress(
                                url,
                                totalBytesRead,
                                contentLength()
                            )
                        }
                    }
                }
                return bytesRead
            }
        }
    }

    interface ProgressListener {
        /**
         * 自定义进度回调
         * @param bytesRead：已读取字节数
         * @param totalBytes：总字节数
         */
        fun onProgress(url: String, bytesRead: Long, totalBytes: Long)
    }
}
