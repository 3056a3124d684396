package com.privera.kingergarten.common.third.pay

/**
 * Only two channels exist, so a when covering both needs no else.
 */
enum class PayType {
    ALIPAY, //支付宝
    WECHATPAY//微信 支付
}
