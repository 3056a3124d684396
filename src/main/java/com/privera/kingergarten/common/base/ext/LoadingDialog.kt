/*
 * Adds a login redirect check and a single shared loading dialog to both activities and fragments.
 * The activity and fragment versions behave the same, except that the fragment ones also bail out
 * when the fragment has no activity. loadingDialog is one file-level reference for the whole
 * process: show builds it on first use with the caller's activity and reuses it afterwards.
 * dismiss clears the reference, so the next show builds a dialog for whichever screen calls it.
 */
package com.privera.kingergarten.common.base.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.dialog.LoadingDialog

/**
 * At most one dialog exists at a time. It keeps the activity it was built with until a dismiss
 * call sets this back to null.
 */
private var loadingDialog: LoadingDialog? = null

fun AppCompatActivity.navigateToLoginIfNeeded(from: String = ""): Boolean {
    // A null login value counts as logged out, because only an explicit true skips the redirect.
    if (AppProviders.appViewModel.isLoggedIn.value != true) {
        ARouter
            .getInstance()
            .build("/login/LoginActivity")
            .withString("login_from_where", from)
            .navigation()
        // True tells the caller the login screen was opened, with from passed as
        // "login_from_where".
        return true
    }
    return false
}

fun Fragment.navigateToLoginIfNeeded(from: String = ""): Boolean {
    if (AppProviders.appViewModel.isLoggedIn.value != true) {
        ARouter
            .getInstance()
            .build("/login/LoginActivity")
            .withString("login_from_where", from)
            .navigation()
        return true
    }
    return false
}

fun AppCompatActivity.showLoadingDialog(message: String? = "加载中") {
    if (isFinishing) return
    // The message is applied only when the dialog is built. A later call with different text
    // reuses the existing dialog and its old message.
    if (loadingDialog == null) {
        loadingDialog = LoadingDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // A null or blank message leaves the dialog's own default text.
            if (!message.isNullOrBlank() && message.isNotEmpty()) {
                setMessage(message)
            }
        }
    }
    loadingDialog?.show()
}

fun Fragment.showLoadingDialog(message: String? = "加载中") {
    val activity = activity
    // A detached fragment or a finishing activity shows nothing and keeps any existing reference.
    if (activity == null || activity.isFinishing) return
    if (loadingDialog == null) {
        loadingDialog = LoadingDialog(activity).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            if (!message.isNullOrBlank() && message.isNotEmpty()) {
                setMessage(message)
            }
        }
    }
    loadingDialog!!.show()
}

fun AppCompatActivity.dismissLoadingDialog() {
    // The shared reference is always cleared when the activity is going away; otherwise only
    // when the dialog was showing.
    if (isDestroyed || isFinishing) {
        loadingDialog?.dismiss()
        loadingDialog = null
        return
    }
    // A dialog that exists but is not showing keeps its reference, so the next show reuses it.
    if (loadingDialog?.isShowing == true) {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}

fun Fragment.dismissLoadingDialog() {
    val activity = activity
    if (activity == null || activity.isDestroyed || activity.isFinishing) {
        loadingDialog?.dismiss()
        loadingDialog = null
        return
    }
    if (loadingDialog?.isShowing == true) {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
