/*
 * Shows a centered dialog with a title, a plain or link-bearing message and two buttons labelled
 * up and down, whose taps go to the nested UpDownClickListener. Building it with a SpannableString
 * passes an empty content string, so onCreate shows the span instead of plain text. Unlike the
 * two-button dialogs, the title and button labels are written only when non-empty, so an empty
 * string leaves the TextView's inflated text in place. Back presses and outside touches do not
 * close it.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privera.kingergarten.common.R
import com.privera.kingergarten.framework.utils.StringUtils

/**
 * 对话框
 *
 */
class WrapUpDownButtonDialog constructor(
    context: Context,
    private var title: String,
    private var content: String,
    private var up: String,
    private var down: String,
    listener: UpDownClickListener
) :
    BaseDialog(context), View.OnClickListener {

    private var listener: UpDownClickListener? = listener

    private var spannedContent: SpannableString? = null

    constructor(
        context: Context,
        title: String,
        content: SpannableString,
        up: String,
        down: String,
        listener: UpDownClickListener
    ) : this(context, title, "", up, down, listener) {
        // With this constructor the span is non-null, so onCreate has link text to fall back on
        // when content is the empty string passed by the delegating call.
        this.spannedContent = content
    }


    /**
     * A tap dismisses the dialog first and then notifies the listener; a null view or any other id
     * does nothing.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.dialog_upTv -> {
                    dismiss()
                    listener?.onUpClick()
                }
                R.id.dialog_downTv -> {
                    dismiss()
                    listener?.onDownClick()
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_title_content_wrap_up_down_button_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            this.setGravity(Gravity.CENTER)//居中
            val layoutParams = this.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes = layoutParams
        }

        val titleTv = findViewById<TextView>(R.id.dialog_titleTv)
        val contentTv = findViewById<TextView>(R.id.dialog_contentTv)
        contentTv.highlightColor = context.resources.getColor(R.color.common_color_transparent)
        val upTv = findViewById<TextView>(R.id.dialog_upTv)
        val downTv = findViewById<TextView>(R.id.dialog_downTv)

        // TextUtils.isEmpty is true for null or zero length, so an empty title leaves titleTv's
        // inflated text unchanged.
        if (!TextUtils.isEmpty(title)) {
            titleTv.text = title
        }
        if (!StringUtils.isEmpty(content)) {
            contentTv.text = content
        } else {
            if (spannedContent != null) {
                // This lets ClickableSpans in spannedContent react to taps, while the transparent
                // highlight set above hides the pressed background.
                contentTv.movementMethod = LinkMovementMethod.getInstance();
                contentTv.text = spannedContent
            } else {
                contentTv.text = ""
            }
        }
        if (!StringUtils.isEmpty(up)) {
            upTv.text = up
        }
        if (!StringUtils.isEmpty(down)) {
            downTv.text = down
        }
        upTv.setOnClickListener(this)
        downTv.setOnClickListener(this)
    }

    /**
     * onUpClick answers dialog_upTv and onDownClick answers dialog_downTv; each is called only
     * after the dialog has been dismissed.
     */
    interface UpDownClickListener {
        fun onUpClick()
        fun onDownClick()
    }
}
