/*
 * Shows a full-width dialog pinned to the bottom of the screen with four text options. Each option
 * closes the dialog and then runs the matching optional callback passed to the constructor.
 * onCreateDialog builds and styles the window, installs the back-key handler, and calls bindViews
 * last. bindViews fills the four view fields and routes their clicks to onClick. An option whose
 * callback is null only dismisses the dialog.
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
 * @ClassName HomeCircleDetailShareDialog.kt
 * @Description 动态详情 说说分享弹框视图
 */
class HomeCircleDetailShareDialog(
    private val shareSpeakListener: (() -> Unit)? = null,
    private val shareCircleListener: (() -> Unit)? = null,
    private val shareDeleteListener: (() -> Unit)? = null,
    private val shareUpdateListener: (() -> Unit)? = null
) : BaseDialogFragment(),
    View.OnClickListener {

    /**
     * These fields are assigned only in bindViews, and onClick tells which option was tapped by
     * comparing the clicked view against them.
     */
    private lateinit var shareSpeak: TextView
    private lateinit var shareCircle: TextView
    private lateinit var shareDelete: TextView
    private lateinit var shareUpdate: TextView

    private fun bindViews(dialog: Dialog) {
        shareSpeak = dialog.findViewById(R.id.dialog_speak_tv)
        shareCircle = dialog.findViewById(R.id.dialog_circle_tv)
        shareDelete = dialog.findViewById(R.id.dialog_delete_tv)
        shareUpdate = dialog.findViewById(R.id.dialog_update_tv)
        shareSpeak.setOnClickListener(this)
        shareCircle.setOnClickListener(this)
        shareDelete.setOnClickListener(this)
        shareUpdate.setOnClickListener(this)
    }

    /**
     * The back key is consumed by dismissing the dialog and returning true. Any other key returns
     * false, so the dialog handles it as usual.
     */
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            return true
        }
        return false
    }

    /**
     * Each branch dismisses before it invokes its callback, so the callback runs while the dialog
     * is already closing. A view that matches none of the four fields is ignored.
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
            shareDelete -> {
                dismiss()
                shareDeleteListener?.invoke()
            }
            shareUpdate -> {
                dismiss()
                shareUpdateListener?.invoke()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment is not attached, so this only works while it has
        // a host activity.
        val dialog = Dialog(requireActivity(), R.style.Home_Share_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.home_fragment_detail_share_dialog_layout)
        dialog.setCanceledOnTouchOutside(true)
        // The window can be null, hence the safe calls. The attributes are assigned back so that
        // the bottom gravity and full width take effect.
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        dialog.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog, keyCode, event)
        }
        // The option views exist only after setContentView, so binding must stay after it.
        bindViews(dialog)
        return dialog
    }
}
