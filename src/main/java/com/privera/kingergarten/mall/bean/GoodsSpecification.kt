/*
 * Holds one specification of a goods item, linked to it by goodsId, with its own price, optional
 * VIP price, stock and a del flag.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean
import java.math.BigDecimal

data class GoodsSpecification(
    val actualPrice: BigDecimal,
    val createTime: String,
    val del: Boolean,
    val goodsId: Int,
    val id: Int,
    val inventory: Int,
    val name: String,
    val thumbnail: String,
    val vipPrice: BigDecimal?
): CommonBean() {
    /**
     * Only text fields are quoted; a null vipPrice prints as null.
     */
    override fun toString(): String {
        return "GoodsSpecification(actualPrice=$actualPrice, createTime='$createTime', del=$del, goodsId=$goodsId, id=$id, inventory=$inventory, name='$name', thumbnail='$thumbnail', vipPrice=$vipPrice)"
    }
}
