/*
 * Builds a two-button message dialog as soon as it is constructed. Every constructor calls
 * initViews, so the layout and views exist right after construction, and setMessage or
 * setMessageGravity can be called before show. Only the longest constructor supplies texts and a
 * listener. The others leave the texts empty and the listener null, so the layout's own texts stay
 * and the buttons only dismiss.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.privera.kingergarten.common.R

/**
 * 信息弹框
 */
class MessageDialog : BaseDialog, View.OnClickListener {
    private lateinit var titleTv: TextView
    private lateinit var msgTv: TextView
    private lateinit var leftTv: TextView
    private lateinit var rightTv: TextView
    private var title = ""
    private var message = ""
    private var leftText = ""
    private var rightText = ""
    private var listener: BaseDialog.DialogButtonListener? = null

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, themeResId: Int) : super(context, themeResId) {
        initViews()
    }

    constructor(
        context: Context?,
        title: String,
        msg: String,
        left: String,
        right: String,
        listener: BaseDialog.DialogButtonListener
    ) : super(context) {
        this.title = title
        this.message = msg
        this.leftText = left
        this.rightText = right
        this.listener = listener
        initViews()
    }

    /**
     * Each text replaces the layout's text only when non-empty; for example, a blank left label
     * keeps whatever the layout defines for leftTV.
     */
    private fun initViews() {
        setContentView(R.layout.common_dialog_address)
        titleTv = findViewById(R.id.titleTV)
        msgTv = findViewById(R.id.msgTV)
        leftTv = findViewById(R.id.leftTV)
        rightTv = findViewById(R.id.rightTV)
        leftTv.setOnClickListener(this)
        rightTv.setOnClickListener(this)
        if (!TextUtils.isEmpty(title)) {
            titleTv.text = title
        }
        if (!TextUtils.isEmpty(message)) {
            msgTv.text = message
        }
        if (!TextUtils.isEmpty(leftText)) {
            leftTv.text = leftText
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightTv.text = rightText
        }
    }

    /**
     * Replaces the message set in initViews and allows styled text; passing null leaves the
     * message empty.
     */
    fun setMessage(builder: SpannableStringBuilder?) {
        msgTv.text = builder
    }

    fun setMessageGravity(gravity: Int) {
        msgTv.gravity = gravity
    }

    /**
     * Dismisses first, then notifies the listener if one was given; clicks from other views are
     * ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.rightTV -> {
                    dismiss()
                    listener?.onRightClick()
                }
                R.id.leftTV -> {
                    dismiss()
                    listener?.onLeftClick()
                }
            }
        }
    }
}
