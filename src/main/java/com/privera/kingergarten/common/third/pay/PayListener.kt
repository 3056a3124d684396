/*
 * Receives a payment's result; onPayFail carries a code, such as -100 for ERROR_NO_WEICHAT, and
 * its messages.
 */
package com.privera.kingergarten.common.third.pay

/** 支付结果回调（微信支付由 WXPayEntryActivity 回传）。 */
interface PayListener {
    /** 未安装微信 */
    val ERROR_NO_WEICHAT: Int get() = -100

    fun onPaySuccess(type: PayType)

    fun onPayFail(type: PayType, code: Int, msg: String, errCode: String, errMsg: String)
}
