/*
 * Shows a centered dialog with a title, a message and two text buttons, and forwards each button
 * tap to a BaseDialog.DialogButtonListener. onCreate sets the layout, binds the four constructor
 * strings to their TextViews and registers the dialog itself as the click handler for both
 * buttons. onClick then routes each tap by view id.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privera.kingergarten.common.R

/**
 * 对话框
 *
 */
class TwoButtonDialog constructor(
    context: Context,
    private var title: String,
    private var content: String,
    private var left: String,
    private var right: String,
    listener: BaseDialog.DialogButtonListener
) :
    BaseDialog(context), View.OnClickListener {

    private var listener: BaseDialog.DialogButtonListener? = listener

    /**
     * Each branch dismisses the dialog before calling the listener, so the callback runs while the
     * dialog is already closing. Ids other than the two buttons are ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.leftTv -> {
                    dismiss()
                    listener?.onLeftClick()
                }
                R.id.rightTv -> {
                    dismiss()
                    listener?.onRightClick()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_title_content_two_button_layout)
        // Back presses and outside touches do not close this dialog, so it only ends through one
        // of the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            this.setGravity(Gravity.CENTER)//居中
            val layoutParams = this.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes = layoutParams
        }

        val titleTv = findViewById<TextView>(R.id.titleTv)
        val contentTv = findViewById<TextView>(R.id.contentTv)
        val leftTv = findViewById<TextView>(R.id.leftTv)
        val rightTv = findViewById<TextView>(R.id.rightTv)

        titleTv.text = title
        contentTv.text = content
        leftTv.text = left
        rightTv.text = right
        leftTv.setOnClickListener(this)
        rightTv.setOnClickListener(this)
    }
}
