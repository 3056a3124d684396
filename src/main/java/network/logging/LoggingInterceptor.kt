/*
 * Logs each call around chain.proceed: first the request line and any text body, then the response
 * with its elapsed time. A text response goes to logResponse with a copy of its body, and any
 * other goes to logResponseBody without one. The default logger writes everything through
 * Logger.debug under the tag "Network".
 */
package network.logging

import com.privera.kingergarten.framework.logger.Logger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.TimeUnit

/**
 * Hands each request and its response to a [NetworkLogger]; text bodies (JSON, forms, plain
 * text) are read as strings, other bodies such as uploads are left unread.
 */
class LoggingInterceptor(private val logger: NetworkLogger = LoggerNetworkLogger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logger.logRequest(request)
        val body = request.body
        // A body without a content type is never read.
        if (body != null && isText(body.contentType())) {
            val buffer = Buffer()
            body.writeTo(buffer)
            logger.logRequestBody(request, buffer.readUtf8())
        }
        // The time spans proceed, so it covers the later interceptors and the network.
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        // Segments come from the request as sent here, while the URL comes from response.request,
        // which can differ after a redirect.
        val segments = request.url.pathSegments
        val url = response.request.url.toString()
        val contentType = response.body?.contentType()
        if (isText(contentType)) {
            // peekBody reads a copy of the body, so the caller can still consume the original.
            logger.logResponse(ms, response.isSuccessful, response.code, response.headers.toString(), contentType,
                response.peekBody(Long.MAX_VALUE).string(), segments, response.message, url)
        } else {
            logger.logResponseBody(ms, response.isSuccessful, response.code, response.headers.toString(), segments,
                response.message, url)
        }
        return response
    }

    /**
     * For example, application/json and text/html count as text, while image/png and
     * multipart/form-data do not.
     */
    private fun isText(type: MediaType?) = type != null &&
        (type.type == "text" || type.subtype.contains("json") || type.subtype == "x-www-form-urlencoded")
}

/** Writes the network log through Logger. */
private object LoggerNetworkLogger : NetworkLogger {
    private const val TAG = "Network"

    override fun logRequest(request: Request) = Logger.debug(TAG, "--> ${request.method} ${request.url}")

    override fun logRequestBody(request: Request, bodyString: String) = Logger.debug(TAG, bodyString)

    /**
     * This logger ignores headers, contentType, segments and isSuccessful.
     */
    override fun logResponse(
        chainMs: Long, isSuccessful: Boolean, code: Int, headers: String, contentType: MediaType?,
        bodyString: String?, segments: List<String>, message: String, responseUrl: String
    ) = Logger.debug(TAG, "<-- $code $message $responseUrl (${chainMs}ms)\n$bodyString")

    override fun logResponseBody(
        chainMs: Long, isSuccessful: Boolean, code: Int, headers: String, segments: List<String>,
        message: String, responseUrl: String
    ) = Logger.debug(TAG, "<-- $code $message $responseUrl (${chainMs}ms)")
}
