/*
 * Starts a payment according to the bean's channel string. For "wxPay" it hands the bean to WxPay,
 * turns success into listener.success and shows the failure message as a toast unless the code is
 * ERROR_NO_WEICHAT. For "aliPay" it only checks for the Alipay package and shows a toast when it
 * is missing. Any other channel does nothing.
 */
package com.privera.kingergarten.common.third.pay

import android.app.Activity
import android.content.pm.PackageManager
import com.privera.kingergarten.common.third.pay.entity.PayBean
import com.privera.kingergarten.common.third.pay.model.wechat.WxPay
import com.privera.kingergarten.framework.utils.ToastUtils

/**
 * 按 PayBean.channel 发起支付："wxPay" 走微信 SDK（WxPay），"aliPay" 需要支付宝客户端。
 * 只有支付成功才回调 [OnPayListener.success]。
 */
class PayOperate {

    interface OnPayListener {
        fun success()
    }

    fun toPay(activity: Activity, bean: PayBean, listener: OnPayListener) {
        when (bean.channel) {
            "wxPay" -> WxPay.instance.pay(bean, object : PayListener {
                override fun onPaySuccess(type: PayType) = listener.success()

                override fun onPayFail(type: PayType, code: Int, msg: String, errCode: String, errMsg: String) {
                    // ERROR_NO_WEICHAT is read from this PayListener object, so its default of
                    // -100 applies, and that failure shows no toast here.
                    if (code != ERROR_NO_WEICHAT) ToastUtils.show(msg)
                }
            })
            // The Alipay SDK is not part of this build: without the Alipay app nothing can be paid.
            "aliPay" -> if (!installed(activity, "com.eg.android.AlipayGphone")) ToastUtils.show("没有安装支付宝")
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception becomes false.
     */
    private fun installed(activity: Activity, pkg: String) = try {
        activity.packageManager.getPackageInfo(pkg, 0); true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
