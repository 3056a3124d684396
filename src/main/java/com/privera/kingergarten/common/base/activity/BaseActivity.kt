/*
 * Shared base for activities that routes showToast and dismissLoading to the common loading-dialog
 * helpers, restarts the app when CommonApplication.designWidthDp is not 1 at creation, clears
 * CallbackRegistry on each destroy, closes the screen on the toolbar home button and sets an
 * immersive status bar.
 */
package com.privera.kingergarten.common.base.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import com.privera.kingergarten.common.base.CommonApplication
import com.privera.kingergarten.common.base.ext.dismissLoadingDialog
import com.privera.kingergarten.common.base.ext.showLoadingDialog
import com.privera.kingergarten.common.dialog.CallbackRegistry
import com.privera.kingergarten.framework.base.activity.BaseVmDbActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils

/**
 * 描述　:统一的 activity 基类
 */
abstract class BaseActivity<VM : BaseViewModel,DB : ViewDataBinding> : BaseVmDbActivity<VM,DB>() {

    override fun showToast(message: String) {
        showLoadingDialog(message)
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any value other than 1 is taken as an abnormal start, so the app is restarted and this
        // activity closed instead of building its screen.
        if (CommonApplication.designWidthDp != 1) {
            Logger.log(
                javaClass.simpleName,
                "非正常启动流程，直接重新初始化应用界面"
            )
            CommonApplication.restartApp()
            finish()
            // Android requires the call even when the activity is finishing.
            super.onCreate(savedInstanceState)
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs for every subclass, so the registry is emptied whenever any such activity is
        // destroyed.
        CallbackRegistry.clear()
    }

    override fun initListener() {

    }

    /**
     * ToolBar Home 返回键点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item closes the activity but still falls through to super, so the caller gets
        // super's return value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        StatusBarUtils.immersive(this)
        // Light status bars with dark icons exist only from API 23, so older devices get a black
        // bar; colour 0 is fully transparent over the immersive layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setLightMode(this,true)
            StatusBarUtils.setColor(this,0)
        } else {
            StatusBarUtils.setColor(this,Color.BLACK)
        }
    }

}
