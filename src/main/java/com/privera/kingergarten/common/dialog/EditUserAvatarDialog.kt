/*
 * Shows the photo-source choice as a fragment dialog and reports which row was tapped. A single
 * listener slot, filled by either setter, receives onAlbum, onCamera or onCancel. Each row
 * dismisses the dialog before calling the listener, and with no listener set a tap only closes the
 * dialog.
 */
package com.privera.kingergarten.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privera.kingergarten.common.R

/** The avatar source sheet: album, camera or cancel; the choice closes it and reaches the listener. */
class EditUserAvatarDialog : BaseDialogFragment() {
    interface OnSelectListener {
        fun onAlbum()
        fun onCamera()
        /**
         * Has an empty default body; the cancel row still closes the dialog.
         */
        fun onCancel() {}
    }

    interface Listener : OnSelectListener

    /**
     * Kept in a plain field rather than in the fragment's arguments, so a recreated fragment has
     * no listener until a setter runs again.
     */
    private var listener: OnSelectListener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.common_choose_photo_layout, container, false).apply {
            findViewById<View>(R.id.gallery_tv).setOnClickListener { dismiss(); listener?.onAlbum() }
            findViewById<View>(R.id.camera_tv).setOnClickListener { dismiss(); listener?.onCamera() }
            findViewById<View>(R.id.cancel_tv).setOnClickListener { dismiss(); listener?.onCancel() }
        }
}
