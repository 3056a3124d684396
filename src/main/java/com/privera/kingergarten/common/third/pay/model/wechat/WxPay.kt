/*
 * Starts a WeChat payment from a PayBean through one shared lazily created instance. pay first
 * checks that the WeChat app is installed; if not, it shows a toast, reports a failure to the
 * listener and stops. Otherwise it creates the API object into msgApi, hands the listener to
 * WXPayEntryActivity for the later result, and then, on the main thread, builds the request into
 * req and sends it. sendPayReq depends on msgApi and req having been set, in that order, before it
 * runs.
 */
package com.privera.kingergarten.common.third.pay.model.wechat

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import com.privera.kingergarten.ai.wxapi.WXPayEntryActivity
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.third.pay.PayListener
import com.privera.kingergarten.common.third.pay.PayType
import com.privera.kingergarten.common.third.pay.entity.PayBean
import com.privera.kingergarten.framework.utils.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class WxPay {
    private var msgApi: IWXAPI? = null

    private var req: PayReq? = null

    private var partNerSecret = ""


    /**
     * Copies the order fields from bean into a new PayReq; packageValue is the fixed "Sign=WXPay"
     * and the signature arrives ready in bean instead of being computed here.
     */
    private fun genPayReq(bean: PayBean) {
        req = PayReq()
        req!!.appId = "YOUR_WX_APP_ID"
        req!!.partnerId = bean.partnerid  // 商户号
        req!!.prepayId = bean.prepayid
        req!!.packageValue = "Sign=WXPay"
        req!!.nonceStr =  bean.noncestr
        req!!.timeStamp = bean.timestamp  // 时间戳
        req!!.sign = bean.sign  // 签名
    }

    /**
     * Treats the package as installed when PackageManager returns its info, and as absent when the
     * lookup throws NameNotFoundException; the check runs while holding the context's lock.
     */
    private fun isAppInstalled(context: Context, uri: String): Boolean {
        synchronized(context) {
            val packageManager: PackageManager = context.packageManager
            var installed: Boolean
            try {
                packageManager.getPackageInfo(uri, 134217728)
                installed = true
            } catch (e: PackageManager.NameNotFoundException) {
                installed = false
            }
            return installed
        }
    }

    /**
     * Does nothing unless pay has created msgApi and genPayReq has built req; the app is
     * registered before the request is sent.
     */
    private fun sendPayReq() {
        if(req == null || msgApi == null) return
        msgApi!!.registerApp("YOUR_WX_APP_ID")
        msgApi!!.sendReq(req!!)
    }

    @SuppressLint("CheckResult")
    fun pay(bean: PayBean, payListener: PayListener) {
        Log.d("wechatPayLog---","微信支付开始")
        //判断是否安装微信app
        if (!isAppInstalled(AppProviders.getApplication(), "com.tencent.mm")) {
            ToastUtils.show("没有安装微信")
            payListener.onPayFail(
                PayType.WECHATPAY, payListener.ERROR_NO_WEICHAT, "没有安装微信",
                payListener.ERROR_NO_WEICHAT.toString(), "没有安装微信"
            )
            return
        }
        msgApi = WXAPIFactory.createWXAPI(AppProviders.getApplication(), null)
        // The listener is set before the request goes out so the entry activity can report the
        // payment result to it.
        WXPayEntryActivity.setPayListener(payListener)
        Log.d("weChatPayLog---","微信支付生成支付参数")
        // A zero-second timer observed on the main thread makes building and sending the request
        // run asynchronously on that thread.
        Observable.timer(0, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                genPayReq(bean)
                Log.d("weChatPayListener---","微信支付吊起支付前")
                sendPayReq()
                Log.d("weCahtPayListener---","微信支付吊起支付")
            }
    }

    companion object {
        /**
         * Created on first access; the synchronized lazy mode gives concurrent first callers the
         * same object.
         */
        val instance: WxPay by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WxPay()
        }}
}
