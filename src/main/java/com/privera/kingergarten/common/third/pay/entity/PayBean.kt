/*
 * Carries the payment parameters as strings that default to empty, extending CommonBean; only
 * channel can be reassigned after construction. The overrides below print, compare and hash all
 * seven fields in declaration order.
 */
package com.privera.kingergarten.common.third.pay.entity

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 支付实体
 */
data class PayBean(
    val partnerid:String="",//商户ID
    val prepayid:String = "",//预支付交易会话ID
    val noncestr:String = "",//随机字符串
    val timestamp:String = "",//时间戳
    val sign:String = "",//签名
    var channel:String = "",//支付渠道标识
    val order:String = ""//支付信息
):CommonBean(){
    /**
     * Labels use camel case (partnerId, prepayId, nonceStr, timeStamp), which differs from the
     * property names.
     */
    override fun toString(): String {
        return "PayBean(partnerId='$partnerid', prepayId='$prepayid', nonceStr='$noncestr', timeStamp='$timestamp', sign='$sign', channel='$channel', order='$order')"
    }

    /**
     * Same instance short-circuits to true, and a non-PayBean is false; otherwise the first
     * differing field returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayBean) return false

        if (partnerid != other.partnerid) return false
        if (prepayid != other.prepayid) return false
        if (noncestr != other.noncestr) return false
        if (timestamp != other.timestamp) return false
        if (sign != other.sign) return false
        if (channel != other.channel) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31; a default bean has all empty strings, each
     * hashing to 0, so result is 0. Reassigning channel changes the hash.
     */
    override fun hashCode(): Int {
        var result = partnerid.hashCode()
        result = 31 * result + prepayid.hashCode()
        result = 31 * result + noncestr.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + sign.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }
}
