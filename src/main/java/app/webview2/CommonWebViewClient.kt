/*
 * Base WebView client that logs page and error events and routes chosen failures to an
 * onLoadFailed hook for subclasses. Resource errors with code 500 or 404 trigger onLoadFailed.
 * While checkNetwork is true, a disconnected-internet description or a lost connection does too.
 * The newer resource-error callback also forwards the description and code to onReportError. HTTP
 * errors fail only on status 500, and SSL errors always cancel the load. Subclasses override the
 * two open hooks, which do nothing by default.
 */
package app.webview2

import android.graphics.Bitmap
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.NetworkUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

open class CommonWebViewClient : WebViewClient() {
    companion object {
        const val TAG = "CommonWebViewClient"
    }

    /**
     * Timestamp in milliseconds recorded by onPageStarted; nothing in this class reads it.
     */
    var startTime: Long = 0

    /**
     * When false, the connectivity branches in both onReceivedError overloads are skipped, so only
     * codes 500 and 404 cause onLoadFailed.
     */
    var checkNetwork = true
    fun setNeedNetwork(needNetwork: Boolean) {
        checkNetwork = needNetwork
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        Logger.log(TAG, "onPageFinished,url: $url")
        System.currentTimeMillis()
    }

    override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
        super.onPageStarted(webView, url, bitmap)
        Logger.log(TAG, "onPageStarted,url: $url")
        startTime = System.currentTimeMillis()
    }

    override fun onReceivedError(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(webView, webResourceRequest, error)
        Logger.log(TAG, "onReceivedError1: ${error.description}")
        // Each path reports exactly once. The disconnected-internet branch reports and returns
        // early, and every other path, including one that calls no hook, falls through to the
        // report at the end.
        if (error.errorCode == 500 || error.errorCode == 404) {
            onLoadFailed()
        } else if (checkNetwork && "net::ERR_INTERNET_DISCONNECTED".contentEquals(error.description)) {
            onLoadFailed()
            onReportError(webView, error.description.toString(), error.errorCode.toString())
            return
        } else if (checkNetwork && !NetworkUtils.isNetworkConnected(webView.context)) {
            onLoadFailed()
        }
        onReportError(webView, error.description.toString(), error.errorCode.toString())
    }

    override fun onReceivedHttpError(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
        webResourceResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
        Logger.log(TAG, "onReceivedHttpError")
        // Only status 500 fails the load here. Other HTTP errors such as 404 are only logged and
        // never reach onReportError.
        if (500 == webResourceResponse.statusCode) {
            onLoadFailed()
        }
    }

    override fun onReceivedSslError(
        webView: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        Logger.log(TAG, "onReceivedSslError()")
        super.onReceivedSslError(webView, handler, error)
        // Cancelling stops the page from loading past the certificate problem. No onLoadFailed or
        // onReportError hook fires for SSL errors.
        handler.cancel()
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        webView: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // Older callback with the same 500/404 and connectivity rules as the newer overload,
        // except that it never calls onReportError.
        super.onReceivedError(webView, errorCode, description, failingUrl)
        Logger.log(TAG, "onReceivedError2: $description")
        if (errorCode == 500 || errorCode == 404) {
            onLoadFailed()
        } else if (checkNetwork && !NetworkUtils.isNetworkConnected(webView.context)) {
            onLoadFailed()
        }
    }

    /**
     * Open hooks with empty bodies; subclasses override them to react to a failed load or to a
     * reported error description and code.
     */
    open fun onLoadFailed() {}
    open fun onReportError(webView: WebView, dec: String, code: String) {}

}
