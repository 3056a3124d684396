/*
 * Shows scanned QR text that was not an invite code and lets the user copy it. The ARouter
 * injector fills qrCodeResult from the intent extra. setStatusBar then shows the text, wires the
 * header's back action, and sets the copy button to copy whatever the result view displays.
 */
package com.privera.kingergarten.common.qrcode

import android.os.Bundle
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.databinding.ActivityQRCodeErrorBinding
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.util.ClipboardUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = QRCodeRouteKeys.PATH_QRCODE_ERROR_ACTIVITY)
class QRCodeErrorActivity : BaseActivity<BaseViewModel, ActivityQRCodeErrorBinding>() {

    /**
     * Kept as a plain JvmField var so the injector can assign it directly; an empty string means
     * no extra was passed.
     */
    @JvmField
    @Autowired(name = QRCodeRouteKeys.KEY_QRCODE_RESULT)
    var qrCodeResult: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_q_r_code_error
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        val headerView = getBinding().topBarView
        StatusBarUtils.setTitleBar(
            this,
            headerView
        )
        headerView.setListeners({
            finish()
        })
        // An empty result leaves the layout's own text in the view.
        if (qrCodeResult.length > 0) {
            getBinding().codeResultText.setText(qrCodeResult)
        }
        // 复制识别结果到剪切板
        getBinding().copyContentText.setOnClickListener {
            // Reads the view rather than qrCodeResult, so the copy matches what is on screen,
            // trimmed of surrounding whitespace.
            val content: String =
                getBinding().codeResultText.getText().toString()
            ClipboardUtils.copyToClipboard(this, content.trim())
            ToastUtils.show("已复制到剪切板")
        }
    }
}
