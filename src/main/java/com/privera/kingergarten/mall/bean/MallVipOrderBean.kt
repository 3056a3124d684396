/*
 * Carries one mall VIP order record as an immutable data class extending CommonBean. payTime,
 * remark, schoolId and updateTime are typed Any, so each must be non-null but can be of any type,
 * and its text here comes from that value's own toString.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 商城VIP订单。
 */
data class MallVipOrderBean(
    val createTime: String,
    val detailsDescription: String,
    val id: Int,
    val mobile: String,
    val orderAmount: Double,
    val orderCode: String,
    val orderCount: String,
    val orderName: String,
    val orderStatus: String,
    val orderStatusStr: String,
    val orderTotalNum: Int,
    val orderType: String,
    val orderTypeStr: String,
    val payTime: Any,
    val productId: String,
    val remark: Any,
    val schoolId: Any,
    val updateTime: Any,
    val userId: Int,
    val userName: String,
) : CommonBean() {

    override fun toString(): String {
        // All twenty properties appear in declaration order; String values are wrapped in single
        // quotes while numbers and the Any-typed values are not, e.g. id=7 beside orderCode='A1'.
        return "MallVipOrderBean(createTime='$createTime', detailsDescription='$detailsDescription', id=$id, " +
            "mobile='$mobile', orderAmount=$orderAmount, orderCode='$orderCode', orderCount='$orderCount', " +
            "orderName='$orderName', orderStatus='$orderStatus', orderStatusStr='$orderStatusStr', " +
            "orderTotalNum=$orderTotalNum, orderType='$orderType', orderTypeStr='$orderTypeStr', payTime=$payTime, " +
            "productId='$productId', remark=$remark, schoolId=$schoolId, updateTime=$updateTime, userId=$userId, " +
            "userName='$userName')"
    }
}
