package com.privera.kingergarten.common.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet of the app's pickers; opens fully expanded at getDialogHeight(). */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /** The sheet's height in px; 0 or less keeps the content's own height. */
    open fun getDialogHeight(): Int = 0

    override fun onStart() {
        super.onStart()
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val height = getDialogHeight()
        if (height > 0) sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
        BottomSheetBehavior.from(sheet).apply {
            if (height > 0) peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
