/*
 * Inflates a centered, non-cancelable update prompt and exposes its views as public nullable
 * properties for other code to fill and toggle. It sets no texts and no click handlers itself.
 * Every property stays null until onCreate runs on the first show, so the properties hold usable
 * views only after show().
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.view.shadow.ShadowClipRelativeLayout

/**
 * 更新帮助弹框
 */
class UpdateDialog(context: Context) : BaseDialog(context) {

    var titleTextView: TextView? = null
    var versionNameTextView: TextView? = null
    var apkSizeTextView: TextView? = null
    var contentTextView: TextView? = null
    var btnTipsLayout: LinearLayout? = null
    var nextLayout: LinearLayout? = null        // 下次升级
    var nowLayout: LinearLayout? = null         // 立即更新按钮
    var updateErrorTextView: TextView? = null
    var cornerLayout: ShadowClipRelativeLayout? = null

    /**
     * 更新APK进度状态视图
     * */
    var progressBar: ProgressBar? = null
    var progressTextView: TextView? = null
    var netStatusTextView: TextView? = null

    /**
     * Back-key and outside-touch cancellation are both disabled, so the dialog closes only through
     * an explicit dismiss.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_update_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The window is centered and sized to its content, the same sizing InputDialog and
        // TwoButtonDialog2 use.
        window?.let {
            it.setGravity(Gravity.CENTER)
            val wlp: WindowManager.LayoutParams = it.attributes
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
        }

        // Each reference is whatever findViewById returns for its id in
        // common_dialog_update_layout; an id the layout lacks leaves that property null.
        titleTextView = findViewById(R.id.dialog_titleTv)
        versionNameTextView = findViewById(R.id.tv_version_name)
        apkSizeTextView = findViewById(R.id.tv_apk_size)
        contentTextView = findViewById(R.id.dialog_contentTv)

        btnTipsLayout = findViewById(R.id.ll_btn_tips)
        nextLayout = findViewById(R.id.ll_next)
        nowLayout = findViewById(R.id.ll_now)

        updateErrorTextView = findViewById(R.id.tv_update_download_error)
        cornerLayout = findViewById(R.id.update_corner_rl)

        progressBar = findViewById(R.id.progressBar)
        progressTextView = findViewById(R.id.tv_progress)
        netStatusTextView = findViewById(R.id.tv_status_net)
    }
}
