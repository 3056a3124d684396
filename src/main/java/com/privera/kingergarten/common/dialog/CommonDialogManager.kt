/*
 * Keeps one dialog at a time on screen per manager: each show method dismisses the dialog it
 * showed last, builds a new dialog of the requested kind, remembers it in currentDialog and shows
 * it. One shared manager lives in the companion object. getOrCreateInstance builds it on first use
 * and registers a callback with CallbackRegistry that drops it, so the next request builds a fresh
 * manager. The other accessors and the confirm and content shortcuts all lead back to these same
 * paths.
 */
package com.privera.kingergarten.common.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString

class CommonDialogManager {
    /**
     * The dialog this manager showed last; each show method replaces it, and dismissCurrent clears
     * it to null.
     */
    private var currentDialog: BaseDialog? = null

    /**
     * Closes and forgets the remembered dialog; with nothing remembered it does nothing, so
     * calling it twice in a row is harmless.
     */
    private fun dismissCurrent() {
        currentDialog?.let {
            it.dismiss()
            currentDialog = null
        }
    }

    /**
     * The same isCancel value is passed for both arguments of setCancelFlags, and it defaults to
     * false.
     */
    fun showTitleSingleButtonDialog(
        context: Context,
        title: String,
        content: String,
        buttonTxt: String,
        isCancel: Boolean = false,
        listener: DialogTitleSingleButton.OnTitleSingleButtonClickListener
    ) {
        // Closing the previous dialog before replacing the field keeps it from staying open with
        // no reference left to dismiss it.
        dismissCurrent()
        // currentDialog is typed BaseDialog, so the next lines cast it back to reach setContent;
        // the cast holds because the value was just assigned.
        currentDialog = DialogTitleSingleButton(context)
        (currentDialog as DialogTitleSingleButton).setContent(title, content, buttonTxt, listener)
        (currentDialog as DialogTitleSingleButton).setCancelFlags(isCancel, isCancel)
        (currentDialog as DialogTitleSingleButton).show()
    }

    /**
     * Unlike the titled variant, the listener may be null here, and one flag value is passed for
     * both cancel arguments.
     */
    fun showSingleButtonDialog(
        context: Context,
        msg: String,
        buttonTxt: String,
        canceledOnTouchOutsideAndKeyBack: Boolean,
        listener: DialogSingleButton.OnSingleButtonClickListener?
    ) {
        dismissCurrent()
        currentDialog = DialogSingleButton(context)
        (currentDialog as DialogSingleButton).setContent(msg, buttonTxt, listener)
        (currentDialog as DialogSingleButton).setCancelFlags(canceledOnTouchOutsideAndKeyBack, canceledOnTouchOutsideAndKeyBack)
        (currentDialog as DialogSingleButton).show()
    }

    /**
     * This is the only show method that returns the new dialog, so the caller can keep a reference
     * to it.
     */
    fun showTitleContentWrapTwoButtonDialog(
        context: Context,
        title: String,
        content: String,
        left: String,
        right: String,
        listener: BaseDialog.DialogButtonListener
    ): BaseDialog? {
        dismissCurrent()
        currentDialog = WrapTwoButtonDialog(context, title, content, left, right, listener)
        // The non-null assertion holds because the field was assigned on the line above.
        currentDialog!!.show()
        return currentDialog
    }

    /**
     * Same path as the wrapped two-button dialog, but the content is a SpannableString, so styled
     * spans reach the dialog; nothing is returned.
     */
    fun showSpannableContentWrapTwoButtonDialog(
        context: Context,
        title: String,
        content: SpannableString,
        left: String,
        right: String,
        listener: BaseDialog.DialogButtonListener
    ) {
        dismissCurrent()
        currentDialog = WrapTwoButtonDialog(context, title, content, left, right, listener)
        currentDialog!!.show()
    }


    fun showTitleContentTwoButtonDialog(
        context: Context,
        title: String,
        content: String,
        left: String,
        right: String,
        listener: BaseDialog.DialogButtonListener
    ) {
        dismissCurrent()
        currentDialog = TwoButtonDialog(context, title, content, left, right, listener)
        currentDialog!!.show()
    }


    /**
     * Up/down button layout with styled content; the listener type is WrapUpDownButtonDialog's own
     * rather than DialogButtonListener.
     */
    fun showSpannableContentUpDownDialog(
        context: Context,
        title: String,
        content: SpannableString,
        up: String,
        down: String,
        listener: WrapUpDownButtonDialog.UpDownClickListener
    ) {
        dismissCurrent()
        currentDialog = WrapUpDownButtonDialog(context, title, content, up, down, listener)
        currentDialog!!.show()
    }

    /**
     * Plain-string counterpart of the styled up/down method above.
     */
    fun showTitleContentUpDownDialog(
        context: Context,
        title: String,
        content: String,
        up: String,
        down: String,
        listener: WrapUpDownButtonDialog.UpDownClickListener
    ) {
        dismissCurrent()
        currentDialog = WrapUpDownButtonDialog(context, title, content, up, down, listener)
        currentDialog!!.show()
    }

    /**
     * Title and two buttons with no content text.
     */
    fun showTitleTwoButtonDialog(
        context: Context,
        title: String,
        left: String,
        right: String,
        listener: BaseDialog.DialogButtonListener
    ) {
        dismissCurrent()
        currentDialog = TwoButtonDialog2(context, title, left, right, false, listener)
        currentDialog!!.show()
    }

    /** Title and two buttons. */
    fun showConfirmDialog(
        context: Context, title: String, left: String, right: String, listener: BaseDialog.DialogButtonListener
    ) = showTitleTwoButtonDialog(context, title, left, right, listener)

    /** Title, content and two buttons. */
    fun showConfirmDialog(
        context: Context, title: String, content: String, left: String, right: String,
        listener: BaseDialog.DialogButtonListener
    ) = showTitleContentTwoButtonDialog(context, title, content, left, right, listener)

    /** Title, long content and two buttons. */
    fun showContentDialog(
        context: Context, title: String, content: String, left: String, right: String,
        listener: BaseDialog.DialogButtonListener
    ) = showTitleContentWrapTwoButtonDialog(context, title, content, left, right, listener)

    companion object {
        // Shared manager; it stays null until the first request and again after clearInstance.
        private var instance: CommonDialogManager? = null

        // Only drops the shared reference; the dialog the dropped manager remembered is not
        // dismissed here.
        fun clearInstance() {
            if (instance != null) {
                instance = null
            }
        }

        // Dismisses only if the dialog exists, has an owner activity, and that activity is not
        // finishing; a dialog with no owner activity set is left open.
        fun dismissDialog(dialog: Dialog?) {
            if (dialog != null && dialog.ownerActivity != null && !dialog.ownerActivity!!.isFinishing) {
                dialog.dismiss()
            }
        }

        // A callback is registered each time a new manager is built, so after a clear and a
        // rebuild another callback is added; when one fires, the shared reference is dropped.
        fun getOrCreateInstance(): CommonDialogManager {
            if (instance == null) {
                instance = CommonDialogManager()
                CallbackRegistry.callbacks.register(object :
                    DialogCallback {
                    override fun onCallback() {
                        clearInstance()
                    }
                })
            }
            return instance!!
        }

        // Lets Java callers write CommonDialogManager.getInstance() without going through
        // Companion; getInstance, getManager and create all return the same shared manager.
        @JvmStatic
        fun getInstance() = getOrCreateInstance()

        fun getManager() = getOrCreateInstance()

        fun create() = getOrCreateInstance()

        /** Dismisses the dialog on screen and hands back the manager for the next one. */
        fun dismissCurrent() = getOrCreateInstance().also { it.dismissCurrent() }
    }

    /**
     * A further accessor returning the same shared manager as the companion methods.
     */
    object ConfirmDialogFactory {
        fun getInstance() = CommonDialogManager.getOrCreateInstance()
    }
}
