/*
 * Shows a full-screen sheet with camera, gallery and cancel options and forwards the chosen one to
 * a PhotoChooserListener. The init block sizes the window, inflates the layout and then wires the
 * clicks. This order matters because bindClickListeners reads lateinit views that only initViews
 * assigns, and reading them first would throw.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.privera.kingergarten.common.R

class PhotoChooserDialog(
    context: Context,
    private val listener: PhotoChooserListener
) : BaseDialog(context), View.OnClickListener {

    private lateinit var cameraTv: TextView
    private lateinit var galleryTv: TextView
    private lateinit var cancelTv: TextView

    init {
        setFullScreen()
        initViews()
        bindClickListeners()
    }

    /**
     * 设置全屏
     */
    private fun setFullScreen() {
        // Removes the decor padding and sets both window dimensions to MATCH_PARENT so the layout
        // covers the whole screen; if there is no window, nothing changes.
        val window = window ?: return
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    private fun bindClickListeners() {
        cameraTv.setOnClickListener(this)
        galleryTv.setOnClickListener(this)
        cancelTv.setOnClickListener(this)
    }

    private fun initViews() {
        setContentView(R.layout.common_choose_photo_layout)
        cameraTv = findViewById(R.id.camera_tv)
        galleryTv = findViewById(R.id.gallery_tv)
        cancelTv = findViewById(R.id.cancel_tv)
    }

    /**
     * Every option dismisses the dialog before calling exactly one listener method, so the
     * callback runs with the sheet already closed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.camera_tv -> {
                dismiss()
                listener.onCameraClick()
            }
            R.id.gallery_tv -> {
                dismiss()
                listener.onGalleryClick()
            }
            R.id.cancel_tv -> {
                dismiss()
                listener.cancel()
            }
        }
    }

    interface PhotoChooserListener {
        fun onCameraClick()
        fun onGalleryClick()
        fun cancel()
    }
}
