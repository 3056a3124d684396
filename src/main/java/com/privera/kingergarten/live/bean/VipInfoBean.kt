/*
 * Carries one VIP membership offer as an immutable value; lists of it reach the UI through
 * ReqeustVipViewModel.vipInfoList.
 */
package com.privera.kingergarten.live.bean

import com.privera.kingergarten.common.bean.CommonBean

import java.math.BigDecimal

data class VipInfoBean(
    val name: String,
    val note: String,
    val orderCount: String,
    val originalPrice: Double,
    val price: BigDecimal,
    val renew: Boolean) : CommonBean() {

    /**
     * Quotes the three string fields, unlike the generated data-class form.
     */
    override fun toString(): String {
        return "VipInfoBean(name='$name', note='$note', orderCount='$orderCount', originalPrice=$originalPrice, price=$price, renew=$renew)"
    }
}
