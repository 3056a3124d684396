/*
 * Declares the hooks a network logging implementation supplies: logging a request and its body,
 * and logging a response with its status, headers, message, URL and body segments.
 */
package network.logging

import okhttp3.MediaType
import okhttp3.Request

interface NetworkLogger {
    
    fun logRequest(request: Request)
    
    fun logRequestBody(request: Request, bodyString: String)
    
    fun logResponse(
        chainMs: Long,
        isSuccessful: Boolean,
        code: Int,
        headers: String,
        contentType: MediaType?,
        bodyString: String?,
        segments: List<String>,
        message: String,
        responseUrl: String
    )
    
    /**
     * Unlike logResponse, this takes no content type or body string.
     */
    fun logResponseBody(
        chainMs: Long,
        isSuccessful: Boolean,
        code: Int,
        headers: String,
        segments: List<String>,
        message: String,
        responseUrl: String
    )
}
