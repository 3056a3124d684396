/*
 * Holds one listed goods item: prices as BigDecimal, an optional VIP price, stock and a mutable
 * sales count.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean
import java.math.BigDecimal

data class GoodsListBean(
    val actualPrice: BigDecimal,
    val id: Int,
    val name: String,
    val thumbnail: String,
    val totalInventory: Int,
    var totalSalesCount:Int, // 总销售数量
    val vipPrice: BigDecimal?
): CommonBean() {
    /**
     * Text fields are quoted here; a null vipPrice prints as null.
     */
    override fun toString(): String {
        return "GoodsListBean(actualPrice=$actualPrice, id=$id, name='$name', thumbnail='$thumbnail', totalInventory=$totalInventory, totalSalesCount=$totalSalesCount, vipPrice=$vipPrice)"
    }
}
