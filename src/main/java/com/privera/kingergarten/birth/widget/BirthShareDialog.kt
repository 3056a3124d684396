/*
 * Shows a bottom-anchored, full-width dialog with two share choices. onCreateDialog builds the
 * window, then bindViews looks up the two text views and routes their clicks to onClick, which
 * dismisses the dialog and runs the matching callback. Tapping outside or pressing back also
 * closes it.
 */
package com.privera.kingergarten.birth.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.privera.kingergarten.birth.R
import com.privera.kingergarten.common.dialog.BaseDialogFragment

/**
 * Both callbacks are optional; when one is null, its choice only dismisses the dialog.
 */
class BirthShareDialog constructor(
    private val shareSpeakListener:(()->Unit)? = null,
    private val shareCircleListener:(()->Unit)? = null
) : BaseDialogFragment(), View.OnClickListener {

    private lateinit var shareSpeak: TextView
    private lateinit var shareCircle: TextView

    /**
     * Needs setContentView to have run first, since the lookups search the dialog's content.
     */
    private fun bindViews(dialog: Dialog) {
        shareSpeak = dialog.findViewById(R.id.dialog_speak_tv)
        shareCircle = dialog.findViewById(R.id.dialog_circle_tv)
        shareSpeak.setOnClickListener(this)
        shareCircle.setOnClickListener(this)
    }

    /**
     * Consumes back by dismissing; returning false for any other key leaves it to default
     * handling.
     */
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            return true
        }
        return false
    }


    /**
     * Matches the clicked view by identity and dismisses before running the callback.
     */
    override fun onClick(v: View?) {
        when(v){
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
        val dialog = Dialog(requireActivity(), R.style.Birth_Share_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.birth_fragment_share_dialog_layout)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        dialog.setOnKeyListener { dialog, i, keyEvent -> handleBackKey(dialog, i, keyEvent) }

        bindViews(dialog)
        return dialog
    }
}
