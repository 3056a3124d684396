/*
 * Supports the settings path after a denial. showDeniedDialog turns the denied and no-ask
 * permissions into one message naming their labels, then shows a two-button dialog whose clicks go
 * to the caller's listener. openAppSettings opens the system details page for the app's package.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.framework.base.BaseApplication
import com.privera.kingergarten.framework.permission.config.PermissionStr

object PermissionSettingHelper {


    /**
     * Labels from both lists are merged in order with duplicates removed, then joined with a
     * separator. A null list is skipped.
     */
    private fun buildDeniedMessage(permissionDeny: List<String>?, permissionNoAsk: List<String>?): String {
        val permissionList = ArrayList<String>()
        permissionDeny?.let {
            for (permission in it) {
                val label = PermissionStr.getLable(permission)
                if (!permissionList.contains(label)) {
                    permissionList.add(label)
                }
            }
        }
        permissionNoAsk?.let {
            for (permission in it) {
                val label = PermissionStr.getLable(permission)
                if (!permissionList.contains(label)) {
                    permissionList.add(label)
                }
            }
        }
        val permissions = StringBuffer()
        for (permission in permissionList) {
            permissions.append(PermissionStr.getLable(permission))
            permissions.append("、")
        }
        // Handles the empty case: with no labels there is no trailing separator to remove, and
        // setLength(-1) would throw.
        if (permissions.isNotEmpty()) {
            permissions.setLength(permissions.length - 1)
        }

        val app = BaseApplication.app
        val appName = app.resources.getString(R.string.app_name)
        return "请到\"设置-应用-$appName\"中打开${permissions}权限"
    }

    fun openAppSettings(activity: Activity?) {
        if(activity == null){
            return
        }
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${activity.packageName}")
        )
        activity.startActivity(intent)
    }

    /**
     * 展示禁止使用权限的dialog
     */
    fun showDeniedDialog(
        activity: Activity?,
        permissionDeny: List<String>,
        permissionNoAsk: List<String>,
        listener: BaseDialog.DialogButtonListener,
    ) {

        // With no activity, no dialog is shown and the listener is never called.
        activity ?: return


        val appName = buildDeniedMessage(permissionDeny, permissionNoAsk)
        CommonDialogManager.getOrCreateInstance().showTitleContentTwoButtonDialog(activity, "权限被禁用", appName, "取消", "去设置", listener)
    }


}
