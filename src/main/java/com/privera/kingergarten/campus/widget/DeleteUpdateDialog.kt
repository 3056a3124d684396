/*
 * Shows a centered, cancelable dialog with two options, delete and update. Each option dismisses
 * the dialog and then runs its own optional callback, so a null callback only closes the dialog.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.common.dialog.BaseDialog

/**
 * 删除or更新dialog
 */
class DeleteUpdateDialog(
    context: Context,
    private val delete: (() -> Unit)? = null,
    private val update: (() -> Unit)? = null
) : BaseDialog(context), View.OnClickListener {
    private lateinit var dialogDel: TextView
    private lateinit var dialogUpdate: TextView

    /**
     * Clicks are matched by view identity against the two fields assigned in onCreate.
     */
    override fun onClick(v: View?) {
        when (v) {
            dialogDel -> {
                dismiss()
                delete?.invoke()
            }
            dialogUpdate -> {
                dismiss()
                update?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.campus_choose_click_view_layout)
        // The views are looked up before the listeners are attached at the end of onCreate,
        // because those lateinit fields are read there.
        dialogDel = findViewById(R.id.dialog_del)
        dialogUpdate = findViewById(R.id.dialog_update)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        window?.let {
            it.setGravity(Gravity.CENTER)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }

        dialogDel.setOnClickListener(this)
        dialogUpdate.setOnClickListener(this)
    }
}
