/*
 * Creates the single WebViewPreWarmUtil that WebViewPreWarmUtil.getInstance returns.
 */
package app.webview

/**
 * webView预加载工具持有类
 * 用于线程安全的单例管理
 */
internal object WebViewPreWarmHolder {
    private val webViewPreWarmUtil : WebViewPreWarmUtil = WebViewPreWarmUtil()

    fun getWebViewPreWarmUtil() = webViewPreWarmUtil
}
