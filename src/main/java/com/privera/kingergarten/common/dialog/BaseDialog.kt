package com.privera.kingergarten.common.dialog

import android.app.Dialog
import android.content.Context

/**
 * Base of the app's dialogs: keeps the context it was built with and sets both cancel flags at once.
 */
open class BaseDialog : Dialog {
    protected val mContext: Context

    constructor(context: Context?) : super(context!!) {
        mContext = context
    }

    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId) {
        mContext = context
    }

    /** Back key and outside touch. */
    fun setCancelFlags(cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    fun setCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean) =
        setCancelFlags(cancelable, canceledOnTouchOutside)

    override fun show() {
        super.show()
        onShow()
    }

    /** Called after each show(), once the window is up. */
    open fun onShow() {}

    /**
     * Left/right button callback. The dialogs call onLeftClick/onRightClick; listeners override
     * that pair or one of the other names they are written with, which the pair passes on to.
     */
    interface DialogButtonListener {
        fun onLeftClick() {
            onCancel(); onLeftButtonClick(); onCancelClick()
        }

        fun onRightClick() {
            onConfirm(); onRightButtonClick(); onConfirmClick()
        }

        fun onCancel() {}
        fun onConfirm() {}
        fun onLeftButtonClick() {}
        fun onRightButtonClick() {}
        fun onCancelClick() {}
        fun onConfirmClick() {}
    }
}
