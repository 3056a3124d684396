/*
 * An activity the WeChat client opens after a payment. handleIntent parses the launch intent and
 * calls back onResp, which reports the outcome to one static PayListener and then closes the
 * activity. handler, payCallback and setPayListener all read or replace that same field.
 */
package com.privera.kingergarten.ai.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.privera.kingergarten.common.third.pay.PayListener
import com.privera.kingergarten.common.third.pay.PayType
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付结果页：微信客户端支付完成后打开本页，结果交给 WxPay 设置的监听。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        /**
         * Static, so it outlives each activity instance; a result that arrives while it is null is
         * dropped.
         */
        private var listener: PayListener? = null

        @JvmStatic
        fun setPayListener(payListener: PayListener?) {
            listener = payListener
        }

        /** 同一监听，支付页销毁时置空。 */
        var handler: PayListener?
            get() = listener
            set(value) = setPayListener(value)

        var payCallback: PayListener?
            get() = listener
            set(value) = setPayListener(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest delivery rather than the one that created
        // the activity.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener?.onPaySuccess(PayType.WECHATPAY)
            } else {
                // A user cancel and every other failure differ only in this message. errStr falls
                // back to it, and the error code goes out both as a number and as text.
                val msg = if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) "支付已取消" else "支付失败"
                listener?.onPayFail(PayType.WECHATPAY, resp.errCode, msg, resp.errCode.toString(), resp.errStr ?: msg)
            }
        }
        // Runs for every response, including other types and null, so the page never stays open.
        finish()
    }
}
