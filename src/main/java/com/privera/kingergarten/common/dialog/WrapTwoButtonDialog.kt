/*
 * Shows a centered two-button dialog whose message is either plain text or a SpannableString with
 * tappable links, and forwards button taps to a BaseDialog.DialogButtonListener. The secondary
 * constructor stores the span and passes an empty content string, and onCreate relies on that
 * empty string to choose the span branch. Back presses and outside touches do not close the
 * dialog, so it ends only through the two buttons.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privera.kingergarten.common.R
import com.privera.kingergarten.framework.utils.StringUtils

class WrapTwoButtonDialog constructor(
    context: Context,
    private var title: String,
    private var content: String,
    private var left: String,
    private var right: String,
    listener: BaseDialog.DialogButtonListener
) :
    BaseDialog(context), View.OnClickListener {

    private var listener: BaseDialog.DialogButtonListener? = listener

    private var spannedContent: SpannableString? = null

    constructor(
        context: Context,
        title: String,
        content: SpannableString?,
        left: String,
        right: String,
        listener: BaseDialog.DialogButtonListener
    ) : this(context, title, "", left, right, listener) {
        // This runs after the primary constructor, which received "" as content, so onCreate falls
        // through to this value.
        this.spannedContent = content

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_rightTv -> {
                dismiss()
                listener!!.onRightClick()
            }
            R.id.dialog_leftTv -> {
                dismiss()
                listener!!.onLeftClick()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_title_content_wrap_two_button_layout)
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
        // A transparent highlight hides the colored background a TextView draws behind a link span
        // while it is pressed.
        contentTv.highlightColor = context.resources.getColor(R.color.common_color_transparent)
        val leftTv = findViewById<TextView>(R.id.dialog_leftTv)
        val rightTv = findViewById<TextView>(R.id.dialog_rightTv)

        titleTv.text = title
        // Plain content is shown when StringUtils.isEmpty reports it non-empty. Otherwise the span
        // is shown, and with no span the message is cleared.
        if (!StringUtils.isEmpty(content)) {
            contentTv.text = content
        } else {
            if (spannedContent != null) {
                // LinkMovementMethod lets ClickableSpans in the text receive taps; without it the
                // links are drawn but do nothing.
                contentTv.movementMethod = LinkMovementMethod.getInstance();
                contentTv.text = spannedContent
            } else {
                contentTv.text = ""
            }
        }
        leftTv.text = left
        rightTv.text = right
        leftTv.setOnClickListener(this)
        rightTv.setOnClickListener(this)
    }
}
