/*
 * Describes one purchased goods line of an order, which can also serve as a section header in a
 * sectioned list. A non-empty headerTitle makes the instance a header. isHeader is computed once
 * at construction, so assigning headerTitle later does not change it. Every field has a default
 * (empty strings, zero, -1 ids), so a header row can be built from a title alone.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * 商品信息实体类
 */
data class GoodsBean(
        //标题
        var headerTitle: String = "",
        /**
         * 购买数量
         */
        val buyNumber: Int = 0,

        /**
         * 订单id
         */
        val orderId: Int = -1,

        /**
         * 商品id
         */
        val goodsId: Int = -1,

        /**
         * 商品名字
         */
        val goodsName: String = "",

        /**
         * 商品规格id
         */
        val goodsSpecificationId: Int = -1,

        /**
         * 商品规格名称
         */
        val goodsSpecificationName: String = "",
        /**
         * 商品SKUId
         */
        val id: Int = -1,
        /**
         * 单价原价
         */
        val singleGoodsOriginalPrice: Double = 0.0,
        /**
         * 单价
         */
        val singleGoodsPrice: Double = 0.0,

        /**
         * 总价
         */
        val totalPrice: Double = 0.0,

        /**
         * 规格图片
         */
        val thumbnail: String = "",
        /**
         * 备注
         */
        val tips: String? = "",
        /**
         * VIP 文案
         */
        val vipStr: String = "",
        /**
         * 是否享有VIP会员权益
         */
        val payVip: Boolean = false,
        var createTime: String = ""
) : CommonBean(), SectionEntity {
    // 构造时根据标题确定是否为分组头
    override val isHeader: Boolean = headerTitle.isNotEmpty()

    /**
     * Prints only part of the fields: headerTitle, orderId, totalPrice, singleGoodsOriginalPrice,
     * payVip and createTime are left out, so two beans with identical strings may still be
     * unequal.
     */
    override fun toString(): String {
        return "GoodsBean(buyNumber=$buyNumber, goodsId=$goodsId, goodsName='$goodsName', goodsSpecificationId=$goodsSpecificationId, goodsSpecificationName='$goodsSpecificationName', id=$id, singleGoodsPrice=$singleGoodsPrice, thumbnail='$thumbnail', tips='$tips', vipStr='$vipStr')"
    }

}
