/*
 * Shows a placeholder screen for when no child is set up, with links to the pregnancy page, the
 * boy or girl child page, and a QR code page. The layout gets a ChildTypeNavigator as its handler,
 * and the navigator's methods start each route. The screen closes itself when the shared
 * child-change event carries "addChildren" or "detail".
 */
package com.privera.kingergarten.home.activity

import android.os.Bundle
import app.permission.PermissionManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityEmptyChildTipsBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(
    path = "/home/EmptyChildTipsActivity",
)
class EmptyChildTipsActivity : BaseActivity<BaseViewModel, ActivityEmptyChildTipsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_empty_child_tips
    }

    override fun initListener() {
        super.initListener()
        /**更新孩子或孕期后移除页面*/
        AppProviders.getEventViewModel().getChildChangeEvent().observeEvent(this, {
            finishOnEvent(it)
        })
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // The layout's click bindings call into this navigator, so it must be set before the user
        // can tap anything.
        mDataBind.handler = ChildTypeNavigator()
        mDataBind.topbarView.setListeners({
            finish()
        })
    }

    /**接收事件后关闭当前页面*/
    private fun finishOnEvent(it: String?) {
        // Any other value, null included, leaves the page open.
        if (it == "addChildren" || it == "detail") {
            finish()
        }
    }

    inner class ChildTypeNavigator : Any() {
        /**孕期*/
        fun openPregnancy() {
            ARouter.getInstance().build("/home/PregnancyActivity").navigation()
        }

        /**男孩*/
        fun openBoyChildren() {
            // Both child options use the same route, and only the "child_state" extra tells them
            // apart.
            ARouter.getInstance().build("/home/ChildrenActivity").withString("child_state", "男孩").navigation()
        }

        /**女孩*/
        fun openGirlChildren() {
            ARouter.getInstance().build("/home/ChildrenActivity").withString("child_state", "女孩").navigation()
        }

        /**申请权限*/
        fun requestStoragePermissions() {
            // The three permissions are requested together, and the QR code page opens only
            // through onGranted.
            PermissionManager.requestPermissions(
                this@EmptyChildTipsActivity,
                PermissionCallback(),
                PermissionStr.CAMERA,
                PermissionStr.WRITE_EXTERNAL_STORAGE,
                PermissionStr.READ_EXTERNAL_STORAGE
            )
        }

        inner class PermissionCallback : PermissionManager.RequestCallback {
            override fun onGranted() {
                ARouter.getInstance().build("/common/QRCodeActivity").navigation()
            }

            /**
             * A denial does nothing, so the user stays on this screen.
             */
            override fun onDenied(permissionDeny: List<String>) {

            }

            override fun onDeniedAndNoAsk(
                permissionDeny: List<String>,
                permissionNoAsk: List<String>
            ) {

            }
        }
    }
}
