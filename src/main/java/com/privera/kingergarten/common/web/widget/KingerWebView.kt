/*
 * Wraps a web view in a rounded, clipped ConstraintLayout and passes loading and lifecycle calls
 * through to it. Construction inflates the layout and reads the corner radius and shadow alpha. It
 * then takes a pre-warmed web view or builds a new one, and installs the page client, the chrome
 * client and a JavaScript object. The page client shares pageLoaded with this class and keeps its
 * own hasError flag. It hides the web view when a load fails before any page has finished, and
 * shows it again after the next clean finish.
 */
package com.privera.kingergarten.common.web.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cache.WebCacheCleaner
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.view.webView.CommonWebView
import com.privera.kingergarten.common.web.util.CommonWebChromeClient
import com.privera.kingergarten.framework.logger.Logger
import com.tencent.smtt.sdk.WebView
import app.webview2.CommonWebViewClient
import webview.WebViewHelper
import app.webview.WebViewPreWarmUtil

class KingerWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?= null, defStyle : Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    companion object {
        private const val TAG = "KingerWebView"
    }
    /**
     * Stays null only until initWebView runs in init; after that it always holds a view, because a
     * new CommonWebView is built when no pre-warmed one is returned.
     */
    private var webView : CommonWebView?= null
    private var webViewParent : RelativeLayout
    private var webChromeClient: CommonWebChromeClient?= null

    private var cornerRadius: Float = 0f
    private var shadowAlpha: Float = 0f
    var mWebChromeClient: CommonWebChromeClient?
        get() = webChromeClient
        set(theWebChromeClientClient) {
            this.webChromeClient = theWebChromeClientClient
        }

    /**
     * Set to false by onPageStarted and to true by onPageFinished after a load without error; once
     * it is true, a later load failure no longer hides the web view.
     */
    private var pageLoaded = false

    /**
     * The order matters: the layout must be inflated before webview_parent can be found, and the
     * web view must be added before setupWebView configures it.
     */
    init {
        View.inflate(context, R.layout.common_web_view, this)
        webViewParent = findViewById(R.id.webview_parent)
        initShadow(context, attrs, defStyle)
        initWebView()
        setupWebView()
    }

    /**
     * Puts the body in a div inside a page whose viewport turns off user zoom and whose style
     * stretches every image to the container width, keeps image proportions and removes default
     * margins.
     */
    private fun buildHtml(bodyHTML: String): String {
        return "<html><head><meta name=\"viewport\" content=\"" +
                "width=device-width, " +
                "initial-scale=1.0, " +
                "user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}" +
                "div{padding: 10rpx}" +
                "</style></head><body>" +
                "<div>" + bodyHTML + "</div>" +
                "</body></html>"
    }

    private fun initShadow(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ShadowRl, 0, 0)
        try {
            cornerRadius = a.getDimension(R.styleable.ShadowRl_shadow_radius, 4f)
            shadowAlpha = a.getFloat(R.styleable.ShadowRl_shadow_alpha, 0.55f)
        } finally {
            a.recycle()
        }
        applyOutline(cornerRadius, shadowAlpha)
    }
    private fun initWebView(){
        webView = WebViewPreWarmUtil.getInstance().getWebView(context) ?: CommonWebView(context)
        webViewParent.addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    private fun setupWebView() {
        if (webView == null) {
            return
        }
        WebViewHelper.bind(webView!!)
        webView!!.contentDescription = "dWebView"
        val commonWebViewClient = object : CommonWebViewClient() {
            var hasError = false
            override fun onLoadFailed() {
                super.onLoadFailed()
                Logger.warn("CommonWebViewClient", "dealError")
                if (pageLoaded) {
                    return
                }
                hasError = true
                this@KingerWebView.webView?.visibility = View.GONE
            }

            override fun onReportError(webView: WebView, dec: String, code: String) {
                super.onReportError(webView, dec, code)
                Logger.warn(
                    "CommonWebViewClient",
                    "dWebView getErrorMsgAndCode, dec: $dec; code: $code"
                )
                // A report counts as a load failure only when its description matches this exact
                // string and no failure is already recorded.
                if (!hasError && "net::net::<unknown>".contentEquals(dec)) {
                    onLoadFailed()
                }
            }

            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                Logger.warn("CommonWebViewClient", "dWebView onPageFinished: $hasError")
                if (!hasError) {
                    pageLoaded = true
                    if (this@KingerWebView.webView != null && this@KingerWebView.webView!!.visibility == GONE) {
                        this@KingerWebView.webView!!.visibility = VISIBLE
                    }
                }
                // Cleared after every finish, so an error in one load does not stop the view from
                // being shown after the next load.
                hasError = false
            }

            override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
                super.onPageStarted(webView, url, bitmap)
                pageLoaded = false
            }

            override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
                val value: Float = newScale - oldScale
                // zoomed in too far at once: set the initial scale back to the old ratio
                if (value > 7.0f) {
                    // Example: a jump from 1.0 to 9.0 gives a difference of 8, so the initial
                    // scale becomes 1.0 / 9.0 * 100, truncated to 11.
                    view.setInitialScale((oldScale / newScale * 100).toInt())
                }
            }
        }
        // The cast requires this view to be created with an Activity context; any other Context
        // throws here.
        webChromeClient = CommonWebChromeClient(webView!!, context as Activity)
        webView!!.addJavascriptObject(WebCacheCleaner(context), null)
        webView!!.setWebViewClient(commonWebViewClient)
        webView!!.setWebChromeClient(webChromeClient)
    }

    private fun applyOutline(newRadius: Float, newAlpha: Float) {
        outlineProvider = RoundRectOutlineProvider(newRadius, newAlpha)
        clipToOutline = true
        invalidate()
    }

    /**
     * Loads the argument as raw HTML markup, not as an address; use loadUrl to navigate to a page.
     */
    fun loadHtmlData(url: String) {
        webView?.loadDataWithBaseURL("", url, "text/html", "utf-8", "")
    }

    fun loadHtmlBody(htmlBody: String) {
        if (webView != null) {
            val htmlData: String = buildHtml(htmlBody)
            Logger.debug(TAG, "htmlData: $htmlData")
            webView!!.loadDataWithBaseURL("", htmlData, "text/html", "utf-8", "")
        }
    }

    /**
     * Acts only when the chrome client is showing a custom view, and leaves that view through
     * exitFullscreen.
     */
    fun dismissFileChooser() {
        if (webChromeClient != null) {
            if (webChromeClient!!.getCustomView() != null) {
                webChromeClient!!.exitFullscreen()
            }
        }
    }
    fun onDestroy() {
        Logger.info(TAG, "onDestroy()")
        WebViewHelper.release(webView)
    }

    fun onPause() {
        Logger.info(TAG, "onPause()")
        if (webView != null) {
            webView!!.onPause()
            webView!!.pauseTimers()
        }
    }

    fun onResume() {
        Logger.info(TAG, "onResmue()")
        if (webView != null) {
            webView!!.onResume()
            webView!!.resumeTimers()
        }
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }
}
