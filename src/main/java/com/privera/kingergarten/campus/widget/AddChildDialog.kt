/*
 * Shows a small dialog with a title, one code input and a confirm button, and hands the entered
 * text to a callback when the button is tapped. Views are looked up in onCreate, and the optional
 * title, hint and button text replace the layout's defaults only when they are non-empty.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.view.ext.getEditTextTrimmed
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.common.dialog.BaseDialog

class AddChildDialog(
    context: Context?,
    private val title: String = "",
    private val codeHint: String = "",
    private val btnText: String = "",
    private val onConfirmListener: ((result: String) -> Unit)? = null
) : BaseDialog(context), View.OnClickListener {

    /**
     * These are set in onCreate, and because they are lateinit, reading them before then throws.
     */
    lateinit var titleTv: TextView
    lateinit var codeEt: EditText
    lateinit var btn: Button

    override fun onShow() {
        super.onShow()
    }

    override fun onClick(v: View?) {
        if (v == btn) {
            dismiss()
            // Nothing checks the text here, so an empty entry reaches the listener unchanged, and
            // the dialog is dismissed before the listener runs.
            onConfirmListener?.invoke(codeEt.getEditTextTrimmed())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.campus_add_child_layout)
        titleTv = findViewById(R.id.dialog_titleTv)
        codeEt = findViewById(R.id.dialog_codeEt)
        btn = findViewById(R.id.dialog_btn)
        if (title.isNotEmpty()) {
            titleTv.text = title
        }
        if (codeHint.isNotEmpty()) {
            codeEt.hint = codeHint
        }
        if (btnText.isNotEmpty()) {
            btn.text = btnText
        }

        btn.setOnClickListener(this)
    }
}
