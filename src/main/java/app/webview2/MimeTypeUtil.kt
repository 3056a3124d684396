/*
 * Maps a URL to a MIME type by its file extension. A fixed table covers common web, media and font
 * types, and anything else falls back to the WebView SDK's MimeTypeMap.
 */
package app.webview2

import android.util.Log
import com.tencent.smtt.sdk.MimeTypeMap

object MimeTypeUtil {

    private const val TAG = "MimeTypeUtil"

    fun getMimeType(url: String): String? {
        // Returns null for a blank URL or one with no detectable extension, so callers must accept
        // a null type.
        if (url.isBlank()) return null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension == null || extension.isBlank()) return null
        // Table matching is case-insensitive: an extension of "PNG" is lowercased to "png" and
        // gives image/png. Unlisted extensions go to MimeTypeMap in their original case and may
        // still yield null.
        var mimeType: String?
        when (extension.lowercase()) {
            "css" -> mimeType = "text/css"
            "html" -> mimeType = "text/html"
            "jpeg" -> mimeType = "image/jpeg"
            "jpg" -> mimeType = "image/jpeg"
            "js" -> mimeType = "application/x-javascript"
            "mp3" -> mimeType = "audio/mpeg"
            "svg" -> mimeType = "image/svg+xml"

            "aac" -> mimeType = "audio/x-aac"
            "eot" -> mimeType = "application/vnd.ms-fontobject"
            "glb" -> mimeType = "application/octet-stream"
            "json" -> mimeType = "application/json"
            "mp4" -> mimeType = "video/mpeg4"
            "otf" -> mimeType = "font/ttf"
            "png" -> mimeType = "image/png"

            "ttf" -> mimeType = "application/x-font-ttf"
            "woff" -> mimeType = "application/font-woff"
            "woff2" -> mimeType = ""
            "atlas" -> mimeType = "application/octet-stream"
            else -> {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        }
        Log.i(TAG, "url: $url, mimeType: $mimeType")
        return mimeType
    }
}
