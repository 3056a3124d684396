/*
 * Shared base for fragments that pair a view model with data binding. It hides the loading dialog
 * through hideLoading and the keyboard on pause. It also registers with EventBus only when
 * useEventBus says so, and pairs registerEventBus with removal in onDetach.
 */
package com.privera.kingergarten.common.base.fragment

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.privera.kingergarten.common.base.ext.dismissLoadingDialog
import com.privera.kingergarten.common.base.ext.hideKeyboard
import com.privera.kingergarten.common.base.ext.showLoadingDialog
import com.privera.kingergarten.framework.base.fragment.BaseVmDbFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun showToast(message: String) {
        showLoadingDialog(message)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun onDetach() {
        super.onDetach()
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            // The isRegistered check lets onDetach run for a fragment that never registered.
            // Because of the outer check, useEventBus must give the same answer here as at
            // registration, or the fragment stays subscribed after detach.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(activity) // 页面pause的时候隐藏键盘
    }

    /**
     * 延时300ms
     */
    override fun getDelayMillis() = 300L

    /**
     * 是否使用 eventBus，默认不使用(false)，需要使用则返回 true
     */
    open fun useEventBus(): Boolean = false

    /**
     * 注册EventBus
     */
    override fun registerEventBus() {
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            // EventBus throws if the same subscriber registers twice, so this guard lets
            // registerEventBus be called repeatedly. A subclass returning true also needs at least
            // one @Subscribe method, or register throws.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    /**
     * Subclasses must build their views here; initListener and initData below are empty defaults
     * to override only when needed.
     */
    abstract override fun initView(savedInstanceState: Bundle?)

    override fun initListener() {}

    override fun initData() {}
}
