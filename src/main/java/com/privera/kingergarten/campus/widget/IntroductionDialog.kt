/*
 * Shows a full-screen dialog for writing a title and body text next to a sortable grid of photos,
 * and hands the trimmed title and body to a callback on submit. All setup happens in the init
 * block during construction. The window is stretched first, then initViews inflates the layout,
 * binds the views, installs the photo delegate and pre-fills the inputs, and finally the back and
 * submit listeners are attached. The grid is changed through the delegate: its add slot opens the
 * picture picker, and its delete icon removes that photo.
 */
package com.privera.kingergarten.campus.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.view.ext.getEditTextTrimmed
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.view.picture.SortableNinePhotoLayout
import com.privera.kingergarten.framework.utils.ToastUtils

class IntroductionDialog(
    context: Context,
    private val dialogTitle: String,
    private val title: String = "",
    private val content: String = "",
    private val imageList: List<String>,
    private val onConfirmListener: ((title: String, content: String) -> Unit)? = null
) : BaseDialog(context), View.OnClickListener {

    private lateinit var titleTv: TextView
    private lateinit var backIv: ImageView
    private lateinit var submit: TextView
    private lateinit var titleEt: EditText
    private lateinit var contentEt: EditText
    /**
     * This is public so callers can read or change the photo grid after construction, and it is
     * assigned in initViews, which the init block calls.
     */
    lateinit var sortable: SortableNinePhotoLayout
    private fun pickPhotos() {
        // Only as many pictures as the photo layout still has room for
        selectPictures(
            mContext as Activity,
            2,
            sortable.maxItemCount - sortable.itemCount,
            isDisplayCamera = false
        ) {
            if (it.isNotEmpty()) {
                for (media in it) {
                    sortable.addItem(media.getDisplayPath())
                }
            }
        }
    }

    private fun applyFullScreen() {
        // Returns without changing anything if the dialog has no window.
        val window = window ?: return
        // Removes the decor view's padding so the content fills the whole window once it is sized
        // to MATCH_PARENT.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    private fun bindClickListeners() {
        backIv.setOnClickListener(this)
        submit.setOnClickListener(this)
    }

    private fun setupPhotoLayoutDelegate() {
        // Nothing extra happens on reorder or on tapping a photo, so only the delete and add
        // callbacks act here.
        sortable.setDelegate(object : SortableNinePhotoLayout.PhotoLayoutDelegate {
            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: SortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: List<String>?
            ) {

            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: SortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: List<String>?
            ) {
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: SortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: List<String>?
            ) {
                // Removes the photo at the position the layout reports, so the grid drops it at
                // once.
                sortable.removeItem(position)
            }

            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: SortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: List<String>?
            ) {
                pickPhotos()
            }
        })
    }

    private fun initViews() {
        setContentView(R.layout.campus_introduction_dialog_view_layout)
        titleTv = findViewById(R.id.dialog_titleTv)
        backIv = findViewById(R.id.dialog_back)
        submit = findViewById(R.id.dialog_submit)
        titleEt = findViewById(R.id.introduction_dialog_title)
        contentEt = findViewById(R.id.et_feed_back_detail)
        sortable = findViewById(R.id.sortable_photo_layout)
        setupPhotoLayoutDelegate()


        if (!TextUtils.isEmpty(dialogTitle)) {
            titleTv.text = dialogTitle
        }

        if (!TextUtils.isEmpty(title)) {
            titleEt.setText(title)
        }

        if (!TextUtils.isEmpty(content)) {
            contentEt.setText(content)
        }
        if (imageList.isNotEmpty()) {
            // The layout receives its own ArrayList copy of imageList. An empty list
            // leaves the layout's current data alone.
            sortable.data = ArrayList(imageList)
        }
    }

    override fun onClick(v: View?) {
        if (v == backIv) {
            dismiss()
        } else if (v == submit) {
            // The title is checked before the content, and a blank one shows a toast and returns,
            // leaving the dialog open.
            if (titleEt.getEditTextTrimmed().isEmpty()) {
                ToastUtils.show("请输入标题")
                return
            }
            if (contentEt.getEditTextTrimmed().isEmpty()) {
                ToastUtils.show("请输入内容")
                return
            }
            // The text is read again for the callback, and the dialog closes only after the
            // listener returns, unlike the other dialogs, which dismiss first.
            onConfirmListener?.invoke(
                titleEt.getEditTextTrimmed(),
                contentEt.getEditTextTrimmed()
            )
            dismiss()
        }
    }

    /**
     * Runs while the object is being built, after the constructor properties are set. initViews
     * must come before bindClickListeners, which uses the lateinit views that initViews assigns.
     * The layout is set here rather than in onCreate.
     */
    init {
        applyFullScreen()
        initViews()
        bindClickListeners()
    }
}
