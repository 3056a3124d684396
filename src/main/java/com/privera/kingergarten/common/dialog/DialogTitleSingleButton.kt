/*
 * Shows a title, a message and one confirm button. Each constructor inflates the layout and binds
 * the three text views. setContent stores the texts and the listener, then pushes them into the
 * views. A click on the confirm view dismisses the dialog before the listener is told.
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
public class DialogTitleSingleButton : BaseDialog, View.OnClickListener {

    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var sureView: TextView? = null

    private var listener: OnTitleSingleButtonClickListener? = null

    /**
     * Cached so updateViews can write them again; they are empty until setContent runs.
     */
    private var title = ""
    private var message = ""
    private var buttonText = ""

    /**
     * initViews runs in both constructors, so the view fields are set before any setContent call.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        initViews()
    }

    private fun initViews() {
        setContentView(R.layout.common_dialog_title_single_button_layout)
        titleView = findViewById(R.id.dialog_single_title_tv)
        messageView = findViewById(R.id.dialog_single_msg_tv)
        sureView = findViewById(R.id.dialog_single_sure_tv)
        sureView!!.setOnClickListener(this)
    }

    /**
     * Writes all three texts only when all three views were found; otherwise no view is updated.
     */
    private fun updateViews() {
        val titleTv = this.titleView
        val messageTv = this.messageView
        val sureTv = this.sureView
        if (titleTv != null && messageTv != null && sureTv != null) {
            titleTv.text = StringUtils.nullToEmpty(title)
            messageTv.text = StringUtils.nullToEmpty(message)
            sureTv.text = StringUtils.nullToEmpty(buttonText)
        }
    }

    /**
     * The listener parameter is non-null here, so every confirm click reaches a listener once
     * setContent has been called.
     */
    fun setContent(
        title: String, msg: String, buttonTxt: String,
        listener: OnTitleSingleButtonClickListener
    ) {
        this.title = title
        this.message = msg
        this.buttonText = buttonTxt
        this.listener = listener

        updateViews()
    }

    /**
     * The dialog is dismissed before the callback, so the listener sees an already-closed dialog.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.dialog_single_sure_tv) {
            dismiss()
            if (listener != null) {
                listener!!.onButtonClick(this)
            }
        }
    }

    /**
     * Called with this dialog when the confirm view is clicked.
     */
    interface OnTitleSingleButtonClickListener {
        fun onButtonClick(dialog: Dialog)
    }
}
