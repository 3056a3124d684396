/*
 * Carries the cart's purchase totals and integral figures, goods split into listTrue and
 * listFalse, plus a mutable dataList and a selection flag.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CartBuyBean(
    val ifIntegral: Boolean,
    val integral: Int,
    val integralAmount: Double,
    val listFalse: List<GoodsBean>?,
    val listTrue: List<GoodsBean>?,
    val totalAmount: Double,
    val totalBuyNumber: Int,
    var dataList:List<GoodsBean>,
    var isChecked:Boolean = false
) : CommonBean() {
    /**
     * Omits dataList and isChecked, so beans differing only there print alike.
     */
    override fun toString(): String {
        return "CartBuyBean(ifIntegral=$ifIntegral, integral=$integral, integralAmount=$integralAmount, listFalse=$listFalse, listTrue=$listTrue, totalAmount=$totalAmount, totalBuyNumber=$totalBuyNumber)"
    }
}
