/*
 * Shows a full-screen form for an urgent post with a title field, a content field and the current
 * time. It passes the trimmed title and content to onSubmitListener. All setup happens in the init
 * block rather than onCreate, so the views exist as soon as the dialog is constructed. Submitting
 * validates both fields, calls the listener, then dismisses.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.view.ext.getEditTextTrimmed
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.ToastUtils

/**
 * 紧急发布内容dialog
 */
class UrgentReleaseDialog(
    context: Context,
    private val onSubmitListener: ((title: String, content: String) -> Unit)? = null
) : BaseDialog(context), View.OnClickListener {

    /**
     * Order matters here. bindClickListeners reads back and submit, which are lateinit and only
     * assigned in initViews, so calling it earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        setupWindow()
        initViews()
        bindClickListeners()
    }

    private fun setupWindow() {
        window?.apply {
            // Clearing the decor padding and setting MATCH_PARENT in both directions lets the
            // layout fill the whole screen.
            decorView.setPadding(0, 0, 0, 0)
            attributes.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = it
            }
        }
    }

    private fun bindClickListeners() {
        back.setOnClickListener(this)
        submit.setOnClickListener(this)
    }

    /**
     * These lateinit fields have no initializer, so declaring them after the init block does not
     * reset the values it assigned.
     */
    private lateinit var back: ImageView
    private lateinit var submit: TextView
    private lateinit var titleEd: EditText
    private lateinit var timeTv: TextView
    private lateinit var contentEd: EditText

    private fun initViews() {
        setContentView(R.layout.campus_urgent_release_dialog_layout)
        back = findViewById(R.id.dialog_back)
        submit = findViewById(R.id.dialog_submit)
        titleEd = findViewById(R.id.et_new_title)
        timeTv = findViewById(R.id.tv_new_time)
        contentEd = findViewById(R.id.et_new_content)
        // The time is formatted as year.month.day hour:minute when the dialog is built and is not
        // refreshed afterwards.
        timeTv.text = DateUtils.formatNow("yyyy.MM.dd HH:mm")
    }

    override fun onClick(v: View?) {
        when (v) {
            back -> {
                dismiss()
            }

            submit -> {
                // The title is checked before the content, so when both are empty only the title
                // toast appears. Text made only of spaces counts as empty.
                if (titleEd.getEditTextTrimmed().isEmpty()) {
                    ToastUtils.showToast("请输入标题")
                    return
                }

                if (contentEd.getEditTextTrimmed().isEmpty()) {
                    ToastUtils.showToast("请输入发布内容")
                    return
                }
                onSubmitListener?.invoke(
                    titleEd.getEditTextTrimmed(),
                    contentEd.getEditTextTrimmed()
                )
                dismiss()
            }
        }
    }
}
