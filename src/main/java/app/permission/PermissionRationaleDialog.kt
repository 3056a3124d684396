/*
 * Builds and shows the explanation dialog that can appear before a permission request.
 * showRationale collapses the permissions to their distinct labels. It then writes either a single
 * title and sentence or a bulleted list, and shows them in a MessageDialog.
 * RationaleListenerAdapter maps the left button to deny and the right button to onAllowed.
 */
package app.permission

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.MessageDialog
import com.privera.kingergarten.framework.base.BaseApplication
import com.privera.kingergarten.framework.permission.config.PermissionStr

object PermissionRationaleDialog {
    /**
     * 回调接口
     */
    interface RationaleCallback {
        // 用户点击了同意
        fun onAllowed()
        // 用户点击了拒绝
        fun deny()
    }

    /**
     * 监听器实现类
     */
    class RationaleListenerAdapter(
        private val callback: RationaleCallback?
    ) : BaseDialog.DialogButtonListener {

        override fun onLeftButtonClick() {
            // “禁止” 按钮的点击回调

            callback?.deny()
        }

        override fun onRightButtonClick() {
            // “允许” 按钮的点击回调
            callback?.onAllowed()
        }
    }


    /**
     * Content or builderContent carries the text. A non-empty builderContent replaces the plain
     * message after the dialog is created, so the bulleted list is shown instead of the empty
     * content string.
     */
    private fun showRationaleDialog(
        activity: Activity?,
        title: String,
        content: String,
        builderContent: SpannableStringBuilder?,
        listener: RationaleCallback
    ) {
        val dialogListener = RationaleListenerAdapter(listener)
        val dialog = MessageDialog(activity, title, content, "禁止", "允许", dialogListener)
        dialog.setCancelable(false, false)
        dialog.setMessageGravity(Gravity.START)

        builderContent?.let {
            if (it.isNotEmpty()) {
                dialog.setMessage(it)
            }
        }
        dialog.show()
    }


    /**
     * 展示权限说明弹窗
     * @param unauthorizedPermissions 未授权的权限
     */
    fun showRationale(
        activity: Activity?,
        unauthorizedPermissions: Array<out String>,
        listener: RationaleCallback
    ) {

        //分组，相同的放在一起
        val appName = BaseApplication.app.resources.getString(R.string.app_name)
        // Deduplicates by label, not by permission, so two permissions with the same label produce
        // one entry. Insertion order is kept.
        val permissionList = ArrayList<String>()
        for (permission in unauthorizedPermissions) {
            val label = PermissionStr.getLable(permission)
            if (!permissionList.contains(label)) {
                permissionList.add(label)
            }
        }

        var title = ""
        var content = ""
        var spannableStringBuilder: SpannableStringBuilder? = null
        // One distinct label can still cover several permissions. In that case the title and
        // rationale come from the first unauthorized permission only.
        if (permissionList.size == 1) {
            // 只有一个权限
            val permission = unauthorizedPermissions[0];
            title = PermissionStr.getPermissionTitle(permission);
            content = "\"$appName\"${
                PermissionStr.getRationale(permission)
            }"
        } else {
            title = "权限许可"
            // With several labels the message becomes a list with one line per label, and content
            // stays empty.
            spannableStringBuilder = SpannableStringBuilder(
                "为了更好的使用APP，\"$appName\"将:"
            )
            for (permission in permissionList) {
                spannableStringBuilder.append("\n")
                // append returns the builder itself, so the span covers exactly the bullet just
                // appended, from length-1 to length. INCLUSIVE_EXCLUSIVE means text inserted at
                // the bullet's start would also be bold.
                spannableStringBuilder.append("•").setSpan(
                    StyleSpan(Typeface.BOLD),
                    spannableStringBuilder.length - 1,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("访问")
                spannableStringBuilder.append(permission)
                spannableStringBuilder.append("权限")
            }

        }


        showRationaleDialog(activity, title, content, spannableStringBuilder, listener)

    }



}
