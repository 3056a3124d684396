/*
 * Shows a centered, content-sized dialog with a title and two buttons, and forwards taps to an
 * optional DialogButtonListener. Constructor values are stored as properties and applied in
 * onCreate, which runs on first show. Any omitted text defaults to an empty string, which blanks
 * the matching view.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.privera.kingergarten.common.R

/**
 * 描述：弹出一个标题，有2个按钮的弹框
 */
class TwoButtonDialog2(
    context: Context,
    private val title: String = "",
    private val left: String = "",
    private val right: String = "",
    private val isCancle: Boolean = false,
    private val listener: BaseDialog.DialogButtonListener? = null,
) : BaseDialog(context), View.OnClickListener {

    /**
     * Either button dismisses the dialog before the listener, if any, is called; taps on any other
     * view do nothing.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.rightTv) {
                dismiss()
                listener?.onRightClick()
            } else if (it.id == R.id.leftTv) {
                dismiss()
                listener?.onLeftClick()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_title_two_button_layout)
        // isCancle governs both the back key and outside taps. The default false means the dialog
        // closes only through its buttons.
        setCancelable(isCancle)
        setCanceledOnTouchOutside(isCancle)

        window?.let {
            it.setGravity(Gravity.CENTER)
            val wlp: WindowManager.LayoutParams = it.attributes
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
        }

        val titleTv: TextView = findViewById(R.id.titleTv)
        val leftTv: TextView = findViewById(R.id.leftTv)
        val rightTv: TextView = findViewById(R.id.rightTv)

        titleTv.text = title
        leftTv.text = left
        rightTv.text = right
        leftTv.setOnClickListener(this)
        rightTv.setOnClickListener(this)
    }

}
