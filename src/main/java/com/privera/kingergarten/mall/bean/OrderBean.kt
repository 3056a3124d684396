/*
 * Holds one mall order as a plain data record built on CommonBean. It carries the buyer and
 * receiver details, amounts and points spent, status codes with display text, courier and timing
 * fields, and the ordered goods. Several courier, payment and time fields are typed Any, so their
 * content is whatever the creator supplies. Nothing here computes or checks values, and the
 * toString override only formats fields for display.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the mutable
 * goods list. Editing that list or reassigning it therefore changes equality and hash. A copy
 * shares the same list instance.
 */
data class OrderBean(
        val addressId: Int,
        val automaticReceiveTime: Any,
        val buyIntegral: Int,
        val buyIntegralAmount: Double,
        val courierCompanyCode: Any,
        val courierCompanyName: Any,
        val courierNumber: Any,
        val createTime: String,
        val goodsOrderStatus: String,
        val goodsOrderStatusStr: String,
        val id: Int,
        val ifIntegral: Boolean,
        val mobile: String,
        val orderCode: String,
        val orderName: String,
        val orderTotalAmount: Double,
        val orderTotalNum: Int,
        val payInfoType: Any,
        val payMoney: Double,
        val payTime: Any,
        val receiveAddress: ReceiveAddress,
        val receiveCellphone: String,
        val receiveCity: String,
        val receiveContacts: String,
        val receiveDistrict: String,
        val receiveGoodsTime: Any,
        val receiveProvince: String,
        val remark: String,
        val saveMoney: Int,
        val sendGoodsTime: Any,
        val sendGoodsType: String,
        val sendGoodsTypeStr: String,
        val userId: Int,
        val userName: String,
        var goodsOrderDetailsList: MutableList<GoodsBean>) : CommonBean() {

    // Leaves out goodsOrderStatusStr and the goods list
    override fun toString(): String {
        // String fields are wrapped in single quotes, while numbers, booleans, Any values and
        // receiveAddress print unquoted through their own toString, so createTime shows as
        // createTime='value'.
        return "OrderBean(addressId=" + addressId + ", automaticReceiveTime=" + automaticReceiveTime +
                ", buyIntegral=" + buyIntegral + ", buyIntegralAmount=" + buyIntegralAmount +
                ", courierCompanyCode=" + courierCompanyCode + ", courierCompanyName=" + courierCompanyName +
                ", courierNumber=" + courierNumber + ", createTime='" + createTime +
                "', goodsOrderStatus='" + goodsOrderStatus + "', id=" + id + ", ifIntegral=" + ifIntegral +
                ", mobile='" + mobile + "', orderCode='" + orderCode + "', orderName='" + orderName +
                "', orderTotalAmount=" + orderTotalAmount + ", orderTotalNum=" + orderTotalNum +
                ", payInfoType=" + payInfoType + ", payMoney=" + payMoney + ", payTime=" + payTime +
                ", receiveAddress=" + receiveAddress + ", receiveCellphone='" + receiveCellphone +
                "', receiveCity='" + receiveCity + "', receiveContacts='" + receiveContacts +
                "', receiveDistrict='" + receiveDistrict + "', receiveGoodsTime=" + receiveGoodsTime +
                ", receiveProvince='" + receiveProvince + "', remark='" + remark + "', saveMoney=" + saveMoney +
                ", sendGoodsTime=" + sendGoodsTime + ", sendGoodsType='" + sendGoodsType +
                "', sendGoodsTypeStr='" + sendGoodsTypeStr + "', userId=" + userId + ", userName='" + userName +
                "')"
    }
}
