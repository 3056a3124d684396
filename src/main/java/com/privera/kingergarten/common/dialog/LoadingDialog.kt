/*
 * Shows a loading dialog that is centred and as wide as the screen, with a message that can be
 * changed, using the base dialog style. The layout and window attributes are set once when the
 * dialog is built. show and dismiss do nothing if the dialog is already in that state, and they
 * swallow any exception from the base call.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import com.privera.kingergarten.common.R
import com.privera.kingergarten.framework.utils.DensityUtils

class LoadingDialog(context: Context) : BaseDialog(context, R.style.common_base_ProgressDialog) {
    var progressBar: ProgressBar? = null

    init {
        setupWindow()
    }
    private fun setupWindow() {
        setContentView(R.layout.common_dialog_fullscreen_loading_b)

        // The screen width from DensityUtils becomes the window width, so the dialog spans the
        // whole screen.
        val width = DensityUtils.screenWidth(context)

        window?.let { window ->
            val params = window.attributes.apply {
                gravity = Gravity.CENTER
                alpha = 1f
                this.width = width
            }
            window.attributes = params
        }
    }

    override fun dismiss() {
        if (isShowing) {
            try {
                super.dismiss()
            } catch (ignored: Exception) {}
        }
    }

    fun setMessage(msg: String) {
        // This works only because init has already set the content view, which makes the message
        // view available.
        findViewById<TextView>(R.id.module_base_loading_dialog_msg).text = msg
    }

    override fun show() {
        if (!isShowing) {
            try {
                super.show()
            } catch (ignored: Exception) {}
        }
    }

}
