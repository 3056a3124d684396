/*
 * Performs an update check over HTTP for CheckWorker. execute opens a GET or POST connection based
 * on the entity's method, returns a 2xx body read as UTF-8 text, and throws HttpResponseException
 * for other codes. GET sends URL-encoded params in the query string, POST writes them as the body,
 * and both copy the entity's headers. Once execute holds the connection, a finally block
 * disconnects it.
 */
package app.update.http

import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.update.base.CheckWorker
import com.privera.kingergarten.update.model.CheckEntity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class UpdateChecker : CheckWorker() {
    /**
     * 打开 GET 连接
     * @param entity 更新实体
     */
    @Throws(IOException::class)
    private fun openGetConnection(entity: CheckEntity): HttpURLConnection {
        Logger.log(TAG, "创建GET请求<原始API>")
        val sb = StringBuilder(entity.url)
        val params = entity.params
        // The query string is added only when params exist, so an empty map leaves the URL without
        // a trailing question mark.
        if (params != null && !params.isEmpty()) {
            sb.append("?").append(encodeParams(params))
        }
        val url = URL(sb.toString())
        val conn = url.openConnection() as HttpURLConnection
        conn.doInput = true
        conn.useCaches = false
        conn.connectTimeout = 10000
        conn.requestMethod = "GET"
        applyHeaders(entity.headers, conn)
        conn.connect()
        return conn
    }

    /**
     * 打开连接
     * @param entity 更新实体
     */
    @Throws(IOException::class)
    private fun openConnection(entity: CheckEntity): HttpURLConnection {
        // The match is exact and case-sensitive, so any other value, including lower-case get,
        // goes to POST.
        return if (entity.method == "GET") {
            openGetConnection(entity)
        } else {
            openPostConnection(entity)
        }
    }

    /**
     * Builds key=value pairs joined by &; for example {a: 1, b: x y} gives a=1&b=x+y, and a null
     * or empty map gives an empty string.
     */
    private fun encodeParams(map: Map<String, String>?): String {
        var result = ""
        if (map != null && !map.isEmpty()) {
            val params = StringBuilder()
            for (k in map.keys) {
                params.append(URLEncoder.encode(k, "UTF-8")).append("=")
                    .append(URLEncoder.encode(map[k], "UTF-8")).append("&")
            }
            // 删除最后一个&符号
            params.deleteCharAt(params.length - 1)
            result = params.toString()
        }
        return result
    }

    /**
     * 打开 POST 连接
     * @param entity 更新实体
     */
    @Throws(IOException::class)
    private fun openPostConnection(entity: CheckEntity): HttpURLConnection {
        Logger.log(TAG, "创建POST请求<原始API>")
        val url = URL(entity.url)
        val conn = url.openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.connectTimeout = 10000
        conn.requestMethod = "POST"
        applyHeaders(entity.headers, conn)
        // A null or empty params map writes an empty body.
        val params = encodeParams(entity.params)
        val os = conn.outputStream
        os.write(params.toByteArray(StandardCharsets.UTF_8))
        return conn
    }

    private fun applyHeaders(headers: Map<String, String>?, conn: HttpURLConnection) {
        if (headers != null && !headers.isEmpty()) {
            for (k in headers.keys) {
                conn.setRequestProperty(k, headers[k])
            }
        }
    }

    @Throws(Exception::class)
    override fun execute(entity: CheckEntity?): String {
        // A null entity yields an empty result without any network call.
        if (entity == null) return ""
        val conn = openConnection(entity)
        try {
            val resCode: Int = conn.getResponseCode()
            // For example, 204 returns the body text, possibly empty, while 304 throws.
            if (resCode >= 200 && resCode < 300) {
                val reader = BufferedReader(
                    InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)
                )
                val sb = StringBuilder()
                var str: String? = ""
                try {
                    // readLine drops line terminators, so a multi-line body comes back as one
                    // joined line.
                    while (reader.readLine().also { str = it } != null) {
                        sb.append(str)
                    }
                } finally {
                    reader.close()
                }
                return sb.toString()
            } else {
                throw HttpResponseException(resCode, conn.responseMessage)
            }
        } finally {
            // Runs for success, error codes and read failures alike.
            conn.disconnect()
        }
    }

    override fun isSilent(): Boolean {
        return false
    }

    companion object {
        const val TAG = "Update"
    }
}
