/*
 * Holds one row of a shopping cart list, which a sectioned list adapter shows either as a section
 * header or as a goods entry, depending on whether headerTitle was non-empty when the row was
 * built.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Ids, counts and inventory default to -1 and prices to 0.0 when no value is supplied; buyNumber,
 * id, totalPrice, isChecked and orderState stay mutable so a row can be updated in place.
 */
data class CartBean(
    var headerTitle: String = "",
    var buyNumber: Int = -1,
    val goodsId: Int = -1,
    val goodsName: String = "",
    val goodsSpecificationId: Int = -1,
    val goodsSpecificationList: List<GoodsSpecification>? = null,
    val goodsSpecificationName: String = "",
    var id: Int = -1,
    val inventory: Int = -1,
    val singleGoodsPrice: Double = 0.0,
    val thumbnail: String = "",
    val tips: String = "",
    var totalPrice: Double = 0.0,
    val vipStr: String = "",
    var isChecked: Boolean = false,
    var orderState: Boolean = false
) : CommonBean(), SectionEntity {
    // Fixed at construction; later changes to headerTitle do not affect it
    override val isHeader: Boolean = headerTitle.isNotEmpty()

    /**
     * Written by hand so that isHeader, a body property outside the generated data-class members,
     * is printed too.
     */
    override fun toString(): String {
        return "CartBean(headerTitle='$headerTitle', buyNumber=$buyNumber, goodsId=$goodsId, goodsName='$goodsName', goodsSpecificationId=$goodsSpecificationId, goodsSpecificationList=$goodsSpecificationList, goodsSpecificationName='$goodsSpecificationName', id=$id, inventory=$inventory, singleGoodsPrice=$singleGoodsPrice, thumbnail='$thumbnail', tips='$tips', totalPrice=$totalPrice, vipStr='$vipStr', isChecked=$isChecked, orderState=$orderState, isHeader=$isHeader)"
    }

}
