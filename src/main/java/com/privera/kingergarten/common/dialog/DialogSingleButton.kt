/*
 * Shows a message and one button. Both constructors inflate the layout and wire the button.
 * setContent stores the message, button text and listener and writes them into the views. A click
 * on the button dismisses the dialog first and then calls the listener.
 */
package com.privera.kingergarten.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.privera.kingergarten.common.R
import com.privera.kingergarten.framework.utils.StringUtils

/**
 * 单按钮弹框
 */
class DialogSingleButton : com.privera.kingergarten.common.dialog.BaseDialog, View.OnClickListener {

    private var titleView: TextView? = null
    private var rightView: TextView? = null

    private var listener: OnSingleButtonClickListener? = null

    /**
     * Held in fields so updateViews can reapply them; they stay empty until setContent is called.
     */
    private var message = ""
    private var buttonText = ""

    /**
     * Both constructors run initViews, so the views are bound before setContent can be called.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        initViews()
    }

    private fun initViews() {
        setContentView(R.layout.common_dialog_content_single_button_layout)
        titleView = findViewById(R.id.titleTv)
        rightView = findViewById(R.id.rightTv)
        rightView!!.setOnClickListener(this)
    }

    /**
     * Copies the stored strings into the views, and skips the update if either view reference is
     * null.
     */
    private fun updateViews() {
        val title = this.titleView
        val right = this.rightView
        if (title != null && right != null) {
            title.text = StringUtils.nullToEmpty(message)
            right.text = StringUtils.nullToEmpty(buttonText)
        }
    }

    /**
     * @param msg        显示的信息
     * @param buttonTxt  按钮文字
     * @param listener   监听
     */
    fun setContent(
        msg: String,
        buttonTxt: String,
        listener: OnSingleButtonClickListener?
    ) {
        this.message = msg
        this.buttonText = buttonTxt
        this.listener = listener
        updateViews()
    }

    /**
     * Clicks from any other view are ignored; with a null listener, the button only dismisses.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.rightTv) {
            dismiss()
            if (listener != null) {
                listener!!.onButtonClick(this)
            }
        }
    }

    /**
     * Receives this dialog after it has already been dismissed.
     */
    interface OnSingleButtonClickListener {
        fun onButtonClick(dialog: Dialog)
    }
}
