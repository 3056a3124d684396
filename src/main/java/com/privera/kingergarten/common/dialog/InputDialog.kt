/*
 * Shows a centered, non-cancelable dialog with a title, a hint line, one text field and two
 * buttons, and reports either the trimmed entry or a cancel to an InputDialogListener. Both
 * constructors only store the texts and the listener. Views are looked up and filled in onCreate,
 * which runs when the dialog is first shown, so contentTv is unset before then. Once the dialog is
 * visible, focus moves to the field and the soft keyboard is raised after a short delay. The right
 * button confirms only when the trimmed text is non-empty, and both buttons dismiss before calling
 * back.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.view.ext.getEditTextTrimmed
import com.privera.kingergarten.common.R
import com.privera.kingergarten.framework.utils.StringUtils
import com.privera.kingergarten.framework.utils.ToastUtils

class InputDialog : BaseDialog, View.OnClickListener {

    /**
     * Callbacks fired after the dialog has dismissed itself; onConfirm receives the field text
     * with surrounding whitespace trimmed.
     */
    interface InputDialogListener {
        fun onCancel()
        fun onConfirm(content: String)
    }

    private var title = ""
    private var hint = ""
    private var content = ""
    private var leftText = ""
    private var rightText = ""
    private var contentSpannable: SpannableString? = null
    private var listener: InputDialogListener? = null

    /**
     * Input field, assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var contentTv: EditText

    constructor(
        context: Context, title: String, hint: String,
        content: String, left: String, right: String,
        listener: InputDialogListener
    ) : super(context) {
        this.title = title
        this.hint = hint
        this.content = content
        this.leftText = left
        this.rightText = right
        this.listener = listener
    }

    /**
     * Same as the String constructor, but keeps the preset as a SpannableString and leaves content
     * empty, so onCreate falls through to the spannable branch.
     */
    constructor(
        context: Context, title: String, hint: String,
        content: SpannableString?, left: String, right: String,
        listener: InputDialogListener
    ) : super(context) {
        this.title = title
        this.hint = hint
        this.contentSpannable = content
        this.leftText = left
        this.rightText = right
        this.listener = listener
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_update_info_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.let {
            it.setGravity(Gravity.CENTER)
            val wlp: WindowManager.LayoutParams = it.attributes
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
            // Clearing FLAG_ALT_FOCUSABLE_IM lets this window, which holds a focusable EditText,
            // interact with the input method.
            it.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }

        val titleTv: TextView = findViewById(R.id.dialog_titleTv)
        val hintTv: TextView = findViewById(R.id.dialog_hintTv)
        contentTv = findViewById(R.id.dialog_nickEt)
        contentTv.highlightColor =
            context.resources.getColor(R.color.common_color_transparent)

        val leftTv: TextView = findViewById(R.id.dialog_leftTv)
        val rightTv: TextView = findViewById(R.id.dialog_rightTv)

        titleTv.text = title
        hintTv.text = hint
        // The preset becomes the field's hint, not its text. A non-empty string wins. Otherwise a
        // spannable is used, with LinkMovementMethod so clickable spans in it respond to taps.
        // Otherwise the hint is cleared. For example, content "" with a non-null spannable takes
        // the second branch.
        if (!StringUtils.isEmpty(content)) {
            contentTv.hint = content
        } else if (contentSpannable != null) {
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            contentTv.hint = contentSpannable
        } else {
            contentTv.hint = ""
        }
        leftTv.text = leftText
        rightTv.text = rightText
        leftTv.setOnClickListener(this)
        rightTv.setOnClickListener(this)

        contentTv.isFocusable = true
        contentTv.isFocusableInTouchMode = true
        contentTv.requestFocus()
        // The keyboard request starts from the show callback, after the window is visible, rather
        // than during onCreate.
        this.setOnShowListener { di -> postShowKeyboard(this, di) }
    }

    private fun postShowKeyboard(dialog: InputDialog, di: DialogInterface?) {
        // Posted on the field's message queue and run 200 ms after the show callback fires.
        dialog.contentTv.postDelayed({
            this.showSoftInput(dialog)
        }, 200)
    }

    private fun showSoftInput(dialog: InputDialog) {
        val inputManager = dialog.contentTv.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // toggleSoftInput flips the keyboard state, so it opens the keyboard when it is hidden;
        // HIDE_NOT_ALWAYS lets a later non-forced hide close it again.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_rightTv -> {
                // Blank or whitespace-only input shows a toast and returns without dismissing, so
                // the user can keep typing.
                if (contentTv.getEditTextTrimmed().isEmpty()) {
                    ToastUtils.show("请输入")
                    return
                }
                dismiss()
                // listener is non-null here because both constructors require one.
                listener!!.onConfirm(contentTv.text.toString().trim())
            }
            R.id.dialog_leftTv -> {
                dismiss()
                listener!!.onCancel()
            }
        }
    }
}
