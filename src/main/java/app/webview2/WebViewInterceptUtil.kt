/*
 * Fetches WebView resource requests through the app's shared OkHttp client instead of the
 * WebView's own network stack. Only http and https GET requests are fetched. They keep the
 * original request headers, run synchronously, and on success return the body stream wrapped in a
 * WebResourceResponse typed by MimeTypeUtil. Every other case returns null, including non-success
 * responses and any exception, so a caller can hand null back and let the WebView load the
 * resource itself.
 */
package app.webview2

import android.os.Build
import com.privera.kingergarten.framework.logger.Logger
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import http.HttpManager
import okhttp3.Request
import java.util.HashMap

object WebViewInterceptUtil {

    private const val TAG = "WebViewInterceptUtil"

    fun interceptRequest(webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        try {
            // Every read is null-safe, so a null request gets no scheme and ends at the final
            // return null instead of throwing.
            val scheme = webResourceRequest?.url?.scheme?.trim()?.toString()
            val method = webResourceRequest?.method
            val url = webResourceRequest?.url.toString()

            val headerMap = webResourceRequest?.requestHeaders
            val mimeType = MimeTypeUtil.getMimeType(url)
            if ((scheme == "http" || scheme == "https") && method.equals("GET", ignoreCase = true)) {
                val client = HttpManager.getInstance().getOkHttpClient()
                val builder = Request.Builder().url(url)
                if (headerMap != null && headerMap.isNotEmpty()) {
                    for ((key, value) in headerMap) {
                        builder.addHeader(key, value)
                    }
                }
                val request = builder.build()
                // execute() blocks the calling thread until the response arrives. Network failures
                // throw and are turned into null by the catch below.
                val response = client.newCall(request).execute()
                if (response?.isSuccessful == true) {
                    // The body is not closed here, because its stream is handed to the WebView,
                    // which reads the content from it.
                    val body = response.body
                    val inputSteam = body?.byteStream()
                    Logger.log(TAG, "拦截请求成功，url: $url")
                    // On API 21 and later the response also carries status 200 with reason "ok"
                    // and CORS headers allowing any origin and the Content-Type header. Older
                    // versions take only the type, encoding and stream.
                    val webResourceResponse = if (Build.VERSION.SDK_INT >= 21) {
                        val reponseHeader: MutableMap<String, String> = HashMap(2)
                        reponseHeader["Access-Control-Allow-Origin"] =
                            "*"
                        reponseHeader["Access-Control-Allow-Headers"] = "Content-Type"
                        WebResourceResponse(mimeType, "UTF-8", 200, "ok", reponseHeader, inputSteam)
                    } else {
                        WebResourceResponse(mimeType, "UTF-8", inputSteam)
                    }
                    return webResourceResponse
                } else {
                    Logger.log(TAG, "拦截请求失败，url: $url , response: ${response.toString()}")
                    // Closing the unsuccessful response releases its connection, and null tells
                    // the caller nothing was intercepted.
                    response?.close()
                    return null
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
