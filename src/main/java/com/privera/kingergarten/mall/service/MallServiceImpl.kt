/*
 * Registered with ARouter at /mall/service as the IMallService implementation. openVip and
 * cancelOrder each navigate to a fixed route path, and init does nothing.
 */
package com.privera.kingergarten.mall.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.mall.api.IMallService

@Route(path = "/mall/service")
class MallServiceImpl : IMallService{

    override fun init(context: Context?) {
    }

    override fun openVip() {
        ARouter.getInstance().build("/mall/MallVipActivity").navigation()
    }

    override fun cancelOrder() {
        ARouter.getInstance().build("/mall/ShopCartActivity").navigation()
    }
}
