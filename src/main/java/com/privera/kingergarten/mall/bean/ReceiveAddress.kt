/*
 * Holds one delivery address with its contact and phone as an immutable data class extending
 * CommonBean.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 收货地址。
 */
data class ReceiveAddress(
    val address: String,
    val asyncArea: List<Int>,
    val cellphone: String,
    val contacts: String,
) : CommonBean() {

    override fun toString(): String {
        // asyncArea prints as a bracketed list, e.g. [1, 2].
        return "ReceiveAddress(address='$address', asyncArea=$asyncArea, " +
            "cellphone='$cellphone', contacts='$contacts')"
    }
}
