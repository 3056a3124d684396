/*
 * Applies the shared settings to the app's web views, and tears a web view down when its screen
 * closes.
 */
package webview

import com.privera.kingergarten.common.view.webView.CommonWebView
import com.tencent.smtt.sdk.WebSettings

/** Settings every app web view gets, and its release when the screen goes. */
object WebViewHelper {
    fun bind(webView: CommonWebView) {
        webView.settings.apply {
            setJavaScriptEnabled(true)
            setDomStorageEnabled(true)
            setAllowFileAccess(true)
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setSupportZoom(false)
            setCacheMode(WebSettings.LOAD_DEFAULT)
        }
    }

    fun release(webView: CommonWebView?) {
        webView ?: return
        (webView.parent as? android.view.ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }
}
