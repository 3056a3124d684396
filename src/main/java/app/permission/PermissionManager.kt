/*
 * Entry point for runtime permission requests. Each call is throttled against the previous
 * accepted call, then handed to a new PermissionRequester, which handles the dialog options and
 * reports the outcome through RequestCallback. The only state kept between calls is the time of
 * the last accepted request.
 */
package app.permission

import androidx.fragment.app.FragmentActivity

object PermissionManager {


    /**
     * Time in milliseconds of the last request that passed the throttle. It is shared by every
     * caller because this is a singleton object.
     */
    private var lastRequestTime: Long = 0L

    interface RequestCallback {
        fun onGranted()
        fun onDenied(permissionDeny: List<String>)
        /**
         * Forwards to onDeniedNoAsk by default, so an implementer may override either name. If
         * onDeniedAndNoAsk is overridden, onDeniedNoAsk is not reached unless it is called
         * explicitly.
         */
        fun onDeniedAndNoAsk(
            permissionDeny: List<String>,
            permissionNoAsk: List<String>
        ) = onDeniedNoAsk(permissionDeny, permissionNoAsk)

        /** The name some callers override instead of onDeniedAndNoAsk. */
        fun onDeniedNoAsk(permissionDeny: List<String>, permissionNoAsk: List<String>) {}
    }


    /**
     * 申请权限管理器
     * @param activity  fragmentActivity
     * @param requestPermission 申请权限的回调监听
     * @param isShowNoticeDialog 在调用权限申请之前，如果权限有未授权的权限，是否展示说明弹框，默认false
     * @param isShowDenyDialog 权限被拒绝时，是否需要弹出设置的对话框，false时取决于参数isShowForBidDialog的值，DEFAULT false
     * @param isShowForBidDialog 权限被禁止且不再询问时，是否需要弹出设置的对话框，DEFAULT true
     */
    fun requestWithOptions(
        activity: FragmentActivity?,
        requestPermission: RequestCallback,
        isShowNoticeDialog: Boolean = false,
        isShowDenyDialog: Boolean = false,
        isShowForBidDialog: Boolean = true,
        vararg permission: String
    ) {
        if ((activity == null) || (permission.isNullOrEmpty())) {
            return
        }

        val currentTime = System.currentTimeMillis()
        // A request within 1000 ms of the last accepted one is dropped without any callback. For
        // example, calls at t=5000 and t=5800 leave only the first one running.
        if (currentTime - lastRequestTime < 1000) {
            return
        }
        lastRequestTime = System.currentTimeMillis()
        val requester = PermissionRequester(
            activity,
            requestPermission,
            isShowNoticeDialog,
            isShowDenyDialog,
            isShowForBidDialog
        )
        requester.requestPermissions(*permission)
    }

    /**
     * Uses the default dialog options. The vararg follows the defaulted parameters, so it must be
     * passed by name.
     */
    fun requestPermissions(
        activity: FragmentActivity?,
        requestPermission: RequestCallback,
         vararg permission: String
    ){
        requestWithOptions(
            activity,
            requestPermission,
            permission = permission
        )
    }

}
