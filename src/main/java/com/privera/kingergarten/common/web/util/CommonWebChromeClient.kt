/*
 * Handles the X5 WebView's browser-side callbacks for one activity: file chooser requests,
 * fullscreen video, and JavaScript alert and confirm dialogs. A file chooser request stores the
 * page's callback in filePathCallback and asks for camera and storage permissions, and a denial
 * answers that callback with null. Fullscreen video moves the engine's view into a black
 * FullscreenHolder on the decor view in landscape, and exitFullscreen undoes those steps.
 * customView is the shared state both fullscreen paths check. The activity may be null, and most
 * window work is skipped when it is.
 */
package com.privera.kingergarten.common.web.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionManager
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Keeps the WebView so it can be hidden and shown around fullscreen video; most methods that touch
 * the window check activity first.
 */
open class CommonWebChromeClient(private val webView: WebView, private var activity: Activity?) :
    WebChromeClient() {


    override fun onShowFileChooser(
            webView: WebView?,
            filepathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
    ): Boolean {
        try {
            // Answers any request still pending with null before storing the new one, so the
            // page's earlier file input is not left waiting; the parameter filepathCallback
            // differs from the field only in case.
            filePathCallback?.let { callback ->
                callback.onReceiveValue(null)
                filePathCallback = null
            }

            filePathCallback = filepathCallback

            // 请求所需权限
            activity?.runOnUiThread {
                // requestFilePermissions casts activity to FragmentActivity, so this path needs
                // one; anything it throws runs later on the UI thread, outside this try.
                requestFilePermissions(this)
            }

            // True tells the engine this client delivers the result through filePathCallback; it
            // is returned even when activity is null and no request is made.
            return true
        } catch (e: Exception) {
            Logger.error(TAG, "onShowFileChooser error: ${e.message}")
            filePathCallback = null
            return false
        }
    }


    /**
     * Black holder added to the decor view while a video is fullscreen, and null otherwise.
     */
    private var customViewContainer: FrameLayout? = null
    /**
     * The engine's fullscreen view: non-null means fullscreen is active, and showFullscreenView
     * and exitFullscreen both test it.
     */
    private var customView: View? = null
    /**
     * Stored so exitFullscreen can tell the engine the fullscreen view was hidden.
     */
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    /**
     * Pending file chooser result, set in onShowFileChooser and nulled once it has been given a
     * value.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onHideCustomView() {
        super.onHideCustomView()
        Logger.info(TAG, "onHideCustomView")
        exitFullscreen()
    }

    override fun onShowCustomView(view: View, customViewCallback: IX5WebChromeClient.CustomViewCallback) {
        super.onShowCustomView(view, customViewCallback)
        Logger.info(TAG, "onShowCustomView")
        showFullscreenView(view, customViewCallback)
    }

    // 视频加载时的进度条
    override fun getVideoLoadingProgressView(): View {
        val loadingProgressView = createLoadingProgressView()
        // createLoadingProgressView returns null only when activity is null, so the super view is
        // used only in that case; otherwise an empty full-size FrameLayout is shown.
        return if (activity != null && loadingProgressView != null) {
            loadingProgressView
        } else {
            super.getVideoLoadingProgressView()
        }
    }

    override fun onJsAlert(webView: WebView, s: String, s1: String, jsResult: JsResult): Boolean {
        // 使用自定义 Alert 对话框
        AlertDialog.Builder(activity).apply {
            setTitle("Alert")
            setMessage(s1)
            setPositiveButton(android.R.string.ok) { dialog, which ->
                jsResult.confirm()
            }
            // Not cancelable, so the only way to close it is OK, which confirms jsResult.
            setCancelable(false)
            create().show()
        }
        // True means the engine shows no dialog of its own and the page waits on jsResult.
        return true
    }

    override fun onJsConfirm(webView: WebView, url: String, message: String, result: JsResult): Boolean {
        // 使用自定义 Confirm 对话框
        AlertDialog.Builder(activity).apply {
            setTitle("confirm")
            setMessage(message)
            setPositiveButton(android.R.string.ok) { dialog, which ->
                result.confirm()
            }
            setNegativeButton(android.R.string.cancel) { dialog, which ->
                result.cancel()
            }
            create().show()
        }
        return true
    }

    fun getCustomView(): View? = customView

    /**
     * Changes the fullscreen guard: a non-null view makes showFullscreenView turn down new views,
     * and null makes exitFullscreen do nothing.
     */
    fun setCustomView(customView: View?) {
        this.customView = customView
    }

    private fun createLoadingProgressView():View?{
        return activity?.let {
            val frameLayout = FrameLayout(it)
            frameLayout.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            frameLayout
        }
    }
    // visible 为 true 时清除全屏标志，否则设置全屏
    private fun setWindowFullscreen(visible: Boolean) {
        // Both callers check activity for null before reaching this.
        val params = activity!!.window

        var flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        var mask = if (visible) {
            0;
        } else {
            flag
        }
        // setFlags changes only the bits named in the second argument, so other window flags stay;
        // for example visible=false gives setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN), which sets
        // it.
        params.setFlags(mask, flag)
    }


    fun exitFullscreen() {
        // Does nothing when no view is fullscreen, so a second call, or onHideCustomView after an
        // earlier exit, changes nothing.
        if (customView == null || activity == null || activity?.isFinishing == true) return

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // 隐藏视图
        customView?.visibility = View.GONE

        // 从容器中移除视图
        customViewContainer?.apply {
            // Must run before customView is nulled below, because removeView needs that reference.
            removeView(customView)
            visibility = View.GONE
            (parent as? ViewGroup)?.removeView(this)
        }
        customViewContainer = null

        // 清理引用
        customView = null

        // 执行回调
        customViewCallback?.onCustomViewHidden()

        // 显示 WebView
        webView.visibility = View.VISIBLE
        setWindowFullscreen(true)

        // 恢复系统状态栏
        activity?.let { StatusBarUtils.resetStatusBar(it) }
        // From API 23 the status bar gets light mode and colour 0, which is fully transparent;
        // earlier versions get black.
        if (Build.VERSION.SDK_INT >= 23) {
            activity?.let {
                StatusBarUtils.setLightMode(it, true)
                StatusBarUtils.setStatusBarColor(it, 0)
            }
        } else {
            activity?.let { StatusBarUtils.setStatusBarColor(it, Color.BLACK) }
        }
    }


    private fun showFullscreenView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
        if (activity == null || activity?.isFinishing == true) return

        // 设置横屏
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // 隐藏 WebView
        webView.visibility = View.INVISIBLE

        // A second fullscreen request while one is showing is turned down by reporting it hidden
        // at once; the landscape and fullscreen flags set above stay in place.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }

        // 获取窗口视图
        val decor = activity?.window?.decorView as FrameLayout
        // 创建全屏容器
        customViewContainer = FullscreenHolder(activity!!)
        customViewContainer!!.addView(view)
        // Adding to the decor view places the holder above all activity content, including the now
        // invisible WebView.
        decor.addView(customViewContainer)

        // 设置视图和回调
        customView = view
        setWindowFullscreen(false)
        customViewCallback = callback

        // 显示全屏容器
        customViewContainer?.visibility = View.VISIBLE
    }

    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        init {
            // Black fills the space the video does not cover, such as letterbox bars in landscape.
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))

        }

        /**
         * Takes every touch that the video view does not handle, so none reaches the content
         * beneath the holder.
         */
        override fun onTouchEvent(event: MotionEvent?): Boolean = true
    }

    companion object {
        const val TAG = "CommonWebChromeClient"


        // 清理文件选择回调
        private fun onPermissionDenied(client: CommonWebChromeClient) {
            // Delivering null tells the engine the chooser ended with no file, which releases the
            // page's file input so it can be opened again.
            Logger.info(TAG, "clearUploadMessage permission  deny")
            client.filePathCallback?.let { callback ->
                callback.onReceiveValue(null)
                client.filePathCallback = null
            }
        }

        // 请求文件相关权限
        private fun requestFilePermissions(client: CommonWebChromeClient) {

            val requiredPermissions = arrayOf(
                    PermissionStr.CAMERA,
                    PermissionStr.READ_EXTERNAL_STORAGE,
                    PermissionStr.WRITE_EXTERNAL_STORAGE
            )
            PermissionManager.requestPermissions(
                    client.activity as FragmentActivity,
                    object : PermissionManager.RequestCallback {
                        override fun onGranted() {

                        }

                        // Both denial callbacks, with or without the no-ask list, end in
                        // onPermissionDenied.
                        override fun onDenied(permissionDeny: List<String>) {
                            onPermissionDenied(client)
                        }

                        override fun onDeniedAndNoAsk(permissionDeny: List<String>, permissionNoAsk: List<String>) {
                            onPermissionDenied(client)
                        }
                    },
                    *requiredPermissions
            )
        }
    }
}
