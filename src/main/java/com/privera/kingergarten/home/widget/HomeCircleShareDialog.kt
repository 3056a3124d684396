/*
 * Shows a full-width dialog at the bottom of the screen with two sharing options. Each option
 * dismisses the dialog and then calls its optional constructor callback. onCreateDialog sets up
 * the window and the back-key handling, then calls bindViews to find both views and route their
 * clicks to onClick.
 */
package com.privera.kingergarten.home.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.privera.kingergarten.common.dialog.BaseDialogFragment
import com.privera.kingergarten.home.R

/**
 * @ClassName HomeCircleShareDialog.kt
 * @Description 圈子分享弹框视图
 */
class HomeCircleShareDialog(
    private val shareSpeakListener: (() -> Unit)? = null,
    private val shareCircleListener: (() -> Unit)? = null
) : BaseDialogFragment(),
    View.OnClickListener {
    /**
     * These fields are set in bindViews and matched by equality in onClick to tell the two options
     * apart.
     */
    private lateinit var shareSpeak: TextView
    private lateinit var shareCircle: TextView

    private fun bindViews(dialog: Dialog) {
        shareSpeak = dialog.findViewById(R.id.dialog_speak_tv)
        shareCircle = dialog.findViewById(R.id.dialog_circle_tv)
        shareSpeak.setOnClickListener(this)
        shareCircle.setOnClickListener(this)
    }

    /**
     * Returning true for the back key marks it handled after dismissing. Other keys return false
     * and pass through.
     */
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            return true
        }
        return false
    }

    /**
     * The dialog is dismissed before the callback runs. A null callback leaves dismissal as the
     * only effect.
     */
    override fun onClick(v: View?) {
        when (v) {
            shareSpeak -> {
                dismiss()
                shareSpeakListener?.invoke()
            }
            shareCircle -> {
                dismiss()
                shareCircleListener?.invoke()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.Home_Share_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This uses a different layout from the detail dialog, but that layout must still hold
        // dialog_speak_tv and dialog_circle_tv for bindViews.
        dialog.setContentView(R.layout.home_fragment_share_dialog_layout)
        dialog.setCanceledOnTouchOutside(true)
        // With a null window the safe calls skip the changes, leaving the style's defaults in
        // place.
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        dialog.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog, keyCode, event)
        }
        // This must run after setContentView, or findViewById finds nothing to bind.
        bindViews(dialog)
        return dialog
    }
}
