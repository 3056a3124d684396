/*
 * Hosts one web page in an in-app browser screen, whether a bundled asset page or a remote page.
 * The URL and a network flag come from the launching intent. For the app's own pages, the session
 * token is added to the URL and a script bridge is attached. Two client objects update shared
 * loading and error flags, and those flags decide whether the loading service shows the page or
 * the error view. When the page asks for a file, its callback is kept until a permission check and
 * an image pick answer it through an event or a denial.
 */
package com.privera.kingergarten.common.web.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.permission.PermissionManager
import app.session.AppSession
import app.webview2.CommonWebViewClient
import webview.WebViewHelper
import jsbridge.JsApi
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.databinding.CommonActivityH5WebBinding
import com.privera.kingergarten.common.network.config.ApiConfig
import com.privera.kingergarten.common.view.webView.CommonWebView
import com.privera.kingergarten.common.web.util.CommonWebChromeClient
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.kingja.loadsir.core.LoadService
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import common.imagepick.ChooseImageTool
import com.privera.kingergarten.common.web.bean.ChooseImageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The screen is opened through this router path, so the intent extras read in onPrepareIntent must
 * be supplied by the caller.
 */
@Route(path = "/common/H5WebActivity")
class H5WebActivity : BaseActivity<BaseViewModel, CommonActivityH5WebBinding>() {

    private var webViewClient: CommonWebViewClient? = null
    private var chromeClient: CommonWebChromeClient? = null
    /**
     * Wraps statusView, which also holds the web view, so the loading service decides whether the
     * content or the error view is shown. It is assigned in setStatusBar before any client
     * callback can use it.
     */
    private lateinit var loadSir: LoadService<Any>
    /** 文件选择回调 */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The empty default makes setStatusBar finish the screen when the intent has no h5_url extra.
     */
    private var h5Url: String = ""

    var webView: CommonWebView? = null

    /**
     * Set by onPageFinished and cleared by onPageStarted. While it is true, a later load failure
     * is ignored, so a page that has already finished is never replaced by the error view.
     */
    var isPageFinished = false
    /**
     * Marks that a failure was shown for the current load. onPageFinished uses it to skip the
     * success state, then clears it for the next load.
     */
    var hasError = false
    /**
     * When this is "1", buildUrl adds no token and loadUrlIfNeeded calls setNeedNetwork(false) on
     * the client.
     */
    var judgeNetwork:String = ""
    var accessToken = ""
    override fun getLayoutId(): Int = R.layout.common_activity_h5_web

    override fun onPrepareIntent(intent: Intent?) {
        Logger.debug(TAG, "onPrepareIntent")
        super.onPrepareIntent(intent)
        if (intent != null) {
            // A missing extra becomes "" rather than null, so the later checks only need to test
            // for empty.
            h5Url = intent.getStringExtra("h5_url") ?: ""
            judgeNetwork = intent.getStringExtra("judge_network")?:""
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // The retry action shows the content again, clears the error flag and reloads the current
        // URL. A retry therefore starts from a clean state.
        loadSir = mDataBind.statusView.setupLoadSir() {
            loadSir.showContentCallback()
            webView?.apply {
                hasError = false
                reload()
                Logger.debug("CommonWebViewClient", "reload: $url")
            }
        }
        if (TextUtils.isEmpty(h5Url)) {
            Logger.error(TAG, "h5_url is null")
            finish()
        }
        // The order matters here. The view must exist before initWebView, which returns early on
        // null. The token must be read before buildUrl uses it. The clients must be set before
        // loading so the first load reports its events.
        attachWebView()
        loadAccessToken()
        val url = buildUrl(h5Url)
        initWebView()
        loadUrlIfNeeded(url)
        mDataBind.webTitleLeftView.setOnClickListener {
            goBackOrFinish()
        }
    }

    private fun attachWebView() {
        if (webView == null) {
            webView = CommonWebView(this)
        }
        // Full-size inside statusView, so the loading service covers or reveals it.
        mDataBind.statusView.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
    }

    private fun initWebView() {
        val targetWebView = webView ?: return
        WebViewHelper.bind(targetWebView)
        targetWebView.contentDescription = "dWebView"
        webViewClient = object : CommonWebViewClient() {
            // This reports a failure only when the page has not already finished. It hides the web
            // view and shows the error view, and the retry action undoes that.
            override fun onLoadFailed() {
                super.onLoadFailed()
                Logger.debug("CommonWebViewClient", "dealError")
                if (isPageFinished)
                    return
                hasError = true
                webView?.visibility = View.GONE
                loadSir.showErrorCallbackAndShow()
            }

            override fun onReportError(webView: WebView, dec: String, code: String) {
                super.onReportError(webView, dec, code)
                Logger.debug("CommonWebViewClient", "dWebView getErrorMsgAndCode, dec: $dec, code: $code")
                // Only this exact description counts as a failure here, and only when no failure
                // has been shown yet, so the error view is not shown twice.
                if (!hasError && "net::net::<unknown>".contentEquals(dec)) {
                    onLoadFailed()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.debug("CommonWebViewClient", "dWebView onPageFinished: $hasError")
                // If the load failed, the success view is skipped. hasError is still reset
                // afterwards, so the next reload starts clean.
                if (!hasError) {
                    isPageFinished = true
                    loadSir.showSuccess()
                    webView?.apply {
                        if (visibility == View.GONE) {
                            visibility = View.VISIBLE
                        }
                    }
                }
                hasError = false
            }

            override fun onPageStarted(webView: WebView, str: String, bitmap: Bitmap?) {
                super.onPageStarted(webView, str, bitmap)
                isPageFinished = false
            }
        }
        chromeClient = object : CommonWebChromeClient(targetWebView, this@H5WebActivity) {
            // An empty title leaves the current text as it is. The fixed error-page title, or a
            // title containing that one host name, clears the text instead of showing it.
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                if (!TextUtils.isEmpty(title)) {
                    if ("网页无法打开" == title) {
                        updateTitle("")
                    } else {
                        if (title!!.contains("monkey.xueersi.com")) {
                            updateTitle("")
                        } else {
                            updateTitle(title)
                        }
                    }
                }
            }

            override fun onShowFileChooser(webView: WebView?, valueCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                return try {
                    // A callback that is still pending is answered with null before it is
                    // replaced. The page gets one answer per request and is never left waiting.
                    if (filePathCallback != null) {
                        filePathCallback!!.onReceiveValue(null)
                        filePathCallback = null
                    }
                    filePathCallback = valueCallback
                    // Returning true tells the web view that this class owns the request. The
                    // answer comes later, from onImageChosen or clearUploadMessage.
                    runOnUiThread { requestImagePermissions(this@H5WebActivity) }
                    true
                } catch (e: Exception) {
                    Logger.error("CommonWebChromeClient", "onShowFileChooser error: " + e.message)
                    filePathCallback = null
                    false
                }
            }
        }
        // Only the app's own pages get the JsApi object. Other pages load without the bridge.
        if (isOwnPage(h5Url)) targetWebView.addJavascriptObject(JsApi(this), null)
        (targetWebView as WebView).setWebViewClient(this@H5WebActivity.webViewClient!!)
        targetWebView.setWebChromeClient(chromeClient!!)
    }

    private fun loadUrlIfNeeded(url: String) {
        if (TextUtils.equals(judgeNetwork,"1")){
            if (this.webViewClient != null){
                Logger.debug(TAG, "loadWithOutNetwork")
                webViewClient!!.setNeedNetwork(false)
            }
        }
        val currentWebView = webView ?: return
        if (!TextUtils.isEmpty(url)) {
            currentWebView.loadUrl(url)
        }
    }

    private fun buildUrl(url: String): String {
        var resultUrl = url;
        if (!TextUtils.isEmpty(url) && (judgeNetwork != "1") && isOwnPage(url)){

            if (url.contains("?")) {
                resultUrl = resultUrl + "&access-token=" + accessToken + "&is-app=1"
            } else {
                resultUrl = resultUrl + "?access-token=" + accessToken + "&is-app=1"
            }
        }
        Logger.debug(TAG, "loadUrl us: $resultUrl")
        return resultUrl
    }

    /** The app's bundled pages and its own servers' pages; only these get the session token and the script bridge. */
    private fun isOwnPage(url: String): Boolean {
        // When the URL yields no host, only a bundled asset path counts as an own page. Otherwise
        // the host must match the host of baseUrl or shareUrl.
        val host = Uri.parse(url).host ?: return url.startsWith("file:///android_asset/")
        return host == Uri.parse(ApiConfig.baseUrl).host || host == Uri.parse(ApiConfig.shareUrl).host
    }

    private fun loadAccessToken() {
        // A missing session token becomes "", which still gets added as an empty parameter.
        accessToken = AppSession.token ?: ""
    }

    private fun updateTitle(content: String?) {
        val tvTitle: TextView = mDataBind.webTitleText
        setTextViewText(tvTitle, content)
    }

    fun setTextViewText(textView: TextView, str: String?) {
        var string: String? = ""
        // Both null and empty input show as empty text.
        if (!TextUtils.isEmpty(str)) {
            string = str
        }
        textView.text = string
    }

    private fun requestImagePermissions(activity: H5WebActivity) {
        // Camera and storage access are requested together. Either kind of denial answers the
        // pending file callback with null.
        PermissionManager.requestPermissions(activity, object : PermissionManager.RequestCallback {
            override fun onGranted() {
                ChooseImageTool.chooseImage(activity, "image", false)
            }

            override fun onDenied(permissionDeny: List<String>) {
                clearUploadMessage()
            }

            override fun onDeniedAndNoAsk(permissionDeny: List<String>, permissionNoAsk: List<String>) {
                clearUploadMessage()
            }
        }, PermissionStr.CAMERA, PermissionStr.READ_EXTERNAL_STORAGE, PermissionStr.WRITE_EXTERNAL_STORAGE)
    }

    override fun isRegisterEventBus(): Boolean = true

    /** The picked (and cropped or compressed) image answers the page's file input. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageChosen(event: ChooseImageEvent) {
        // The URI is used when the event has one; otherwise the file is turned into a file URI. If
        // there is neither, the page receives null. The callback is cleared so it is answered only
        // once.
        val uri = event.uri ?: event.file?.let { Uri.fromFile(it) }
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        filePathCallback = null
    }

    private fun clearUploadMessage() {
        Logger.debug(TAG, "clearUploadMessage permission deny")
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(null)
            filePathCallback = null
        }
        return
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result to ChooseImageTool, which handles the image pick started in
        // requestImagePermissions.
        ChooseImageTool.onActivityResult(requestCode, resultCode, data, this)
    }

    override fun onBackPressed() {
        // Back first leaves fullscreen video, then steps back through the page history, and
        // finishes the screen only when there is no history left.
        if (chromeClient != null && chromeClient!!.getCustomView() != null) {
            chromeClient!!.exitFullscreen()
        } else {
            goBackOrFinish()
        }
    }

    private fun goBackOrFinish() {
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
        }
    }

    override fun onPause() {
        Logger.info(TAG, "onPause")
        // The view is paused and its timers stopped before the activity itself pauses. onResume
        // reverses this after the activity has resumed.
        webView?.apply {
            onPause()
            pauseTimers()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.info(TAG, "onResume")
        webView?.apply {
            onResume()
            resumeTimers()
        }
    }

    override fun onDestroy() {
        // The web view is released before super.onDestroy runs.
        WebViewHelper.release(webView)
        super.onDestroy()
        Logger.info(TAG, "onDestroy")
    }

    override fun onStop() {
        super.onStop()
        Logger.info(TAG, "onStop")
    }
    companion object {
        const val TAG = "WebBaseActivity"
    }
}
