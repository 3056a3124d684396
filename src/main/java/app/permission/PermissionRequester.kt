/*
 * Runs one permission request from start to callback. requestPermissions filters out granted
 * permissions, then either shows the rationale dialog first or asks directly through
 * RxPermissionRequest. The result arrives in handleDenied, which uses the two dialog flags to
 * choose between reporting at once and showing the settings dialog. Once a result is reported,
 * clearReferences drops the activity and the helper, so an instance serves a single request.
 */
package app.permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.permission.checker.PermissionChecker
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.framework.permission.request.PermissionRequest
import com.privera.kingergarten.framework.permission.request.RxPermissionRequest

class PermissionRequester constructor(
    activity: FragmentActivity?,
    requestPermission: PermissionManager.RequestCallback?,
    isshowNoticeDialog: Boolean,
    isShowDenyDialog: Boolean,
    isShowForbidDialog: Boolean
) {

    private var permissionCallback: PermissionRequest.PermissionCallback? = null
    private var activity: FragmentActivity? = activity;
    private var requestCallback: PermissionManager.RequestCallback? = requestPermission
    private var isShowNoticeDialog = isshowNoticeDialog
    private var isShowDenyDialog = isShowDenyDialog
    private var isShowForbidDialog = isShowForbidDialog
    private var requestHelper: RxPermissionRequest? = null

    /**
     * The listener is kept in a field as well as inside the helper. clearReferences drops both.
     */
    init {
        val listener = PermissionRequest.PermissionCallback { deny, noAsk ->
            handleDenied(deny, noAsk)
        }
        permissionCallback = listener
        requestHelper = RxPermissionRequest(listener)
    }

    /**
     * Drops the activity, helper and listener, but keeps requestCallback and the flags.
     */
    private fun clearReferences() {
        activity = null
        requestHelper = null
        permissionCallback = null
    }

    private fun handleDenied(deny: List<String>?, denyWithNoAsk: List<String>?) {
        // Both lists being null or empty is treated as everything granted.
        if ((!deny.isNullOrEmpty()) || (!denyWithNoAsk.isNullOrEmpty())) {
            // With neither flag set, the result is reported at once. isShowDenyDialog takes
            // priority over isShowForbidDialog and shows the settings dialog for any denial.
            if (isShowDenyDialog.not() && isShowForbidDialog.not()) {
                notifyCallbackAndClear(deny!!, denyWithNoAsk!!)
            } else if (isShowDenyDialog) {
                showDenyDialog(deny!!, denyWithNoAsk!!)
            } else if (isShowForbidDialog) {
                showForbidDialog(deny!!, denyWithNoAsk!!)
            }
        } else {
            requestCallback?.onGranted()
            clearReferences()
        }
    }

    private fun showDenyDialog(
        deny: List<String>,
        denyWithNoAsk: List<String>
    ) {
        showSettingsDialog(deny, denyWithNoAsk)
    }

    private fun showForbidDialog(
        deny: List<String>,
        denyWithNoAsk: List<String>
    ) {
        // Denials without no-ask entries are reported directly. Only a no-ask entry leads to the
        // settings dialog.
        if (denyWithNoAsk.isNullOrEmpty()) {
            requestCallback?.onDenied(deny)
            clearReferences()
        } else {
            showSettingsDialog(deny, denyWithNoAsk)
        }
    }

    private fun notifyCallback(deny: List<String>, denyWithNoAsk: List<String>) {
        val callback = requestCallback ?: return
        // Any no-ask entry sends both lists to onDeniedAndNoAsk, e.g. deny=[A], noAsk=[B].
        // Otherwise only the deny list goes to onDenied.
        if (denyWithNoAsk.isNullOrEmpty()) {
            callback.onDenied(deny)
        } else {
            callback.onDeniedAndNoAsk(deny, denyWithNoAsk)
        }
    }

    private fun notifyCallbackAndClear(deny: List<String>, denyWithNoAsk: List<String>) {
        notifyCallback(deny, denyWithNoAsk)
        clearReferences()
    }

    private fun showSettingsDialog(
        deny: List<String>,
        denyWithNoAsk: List<String>
    ) {
        // Without an activity, neither the dialog nor the callback happens, and references are not
        // cleared.
        val requiredActivity = activity ?: return
        PermissionSettingHelper.showDeniedDialog(
            requiredActivity,
            deny,
            denyWithNoAsk,
            object : BaseDialog.DialogButtonListener {
                override fun onLeftButtonClick() {
                    notifyCallback(deny, denyWithNoAsk)
                    clearReferences()
                }

                override fun onRightButtonClick() {
                    // Reports the denial right after launching settings without waiting for the
                    // user, so the caller learns nothing about changes made there.
                    PermissionSettingHelper.openAppSettings(activity)
                    notifyCallback(deny, denyWithNoAsk)
                    clearReferences()
                }
            }
        )
    }

    /**
     * permissions is the full set, so agreeing requests all of them. The dialog text uses only the
     * unauthorized subset.
     */
    private fun requestWithRationale(permissions: Array<out String>, unauthorizedPermissions: Array<out String>) {

        PermissionRationaleDialog.showRationale(
            activity,
            unauthorizedPermissions,
            object : PermissionRationaleDialog.RationaleCallback {

                override fun onAllowed() {
                    // With a null callback, agreeing does not start the request.
                    if (requestCallback == null) {
                        return
                    }
                    requestDirectly(*permissions)
                }

                override fun deny() {
                    // Reports the permissions not yet granted as denied, and keeps references.
                    requestCallback?.onDenied(listOf<String>(*unauthorizedPermissions))
                }
            })

    }

    private fun requestDirectly(vararg permissions: String) {
        val requiredActivity = activity ?: return
        val helper = requestHelper ?: return
        helper.requestPermissions(requiredActivity, arrayOf(*permissions))
    }

    fun requestPermissions(vararg permissions: String) {

        // The rationale appears only when the notice flag is set and something is still missing.
        // Otherwise the request goes straight to requestDirectly, and its result reaches
        // handleDenied.
        val allUnauthorizedPermissions = PermissionChecker.filterUnauthorized(activity as Context, *permissions)
        if (allUnauthorizedPermissions.isNotEmpty() && isShowNoticeDialog) {
            requestWithRationale(permissions, allUnauthorizedPermissions)
        } else {
            requestDirectly(*permissions)
        }
    }

}
