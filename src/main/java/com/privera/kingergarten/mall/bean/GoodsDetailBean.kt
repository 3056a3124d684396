/*
 * Holds the detail of one goods item: prices, images, description, stock, sales and its
 * specification list. Prices use BigDecimal. vipPrice and goodsSpecificationList are nullable, so
 * readers must handle null. No field has a default, so every value must be supplied when the
 * object is built.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean
import java.math.BigDecimal

data class GoodsDetailBean(
        /**
         * 商品实际售价
         */
        val actualPrice: BigDecimal,

        /**
         * 商品轮播图片URL
         */
        val bannerUrl: String,

        /**
         * 商品介绍
         */
        val description: String,

        /**
         * 规格
         */
        val goodsSpecificationList: List<GoodsSpecification>?,

        /**
         * 商品Id
         */
        val id: Int,

        /**
         * 商品名称
         */
        val name: String,

        /**
         * 商品缩略图
         */
        val thumbnail: String,

        /**
         * 商品总库存
         */
        val totalInventory: Int,

        /**
         * 商品总销量
         */
        val totalSalesCount: Int,

        /**
         * VIP价格
         */
        val vipPrice: BigDecimal?
) : CommonBean() {
    /**
     * Includes the full description text, so this string can be long.
     */
    override fun toString(): String {
        return "GoodsDetailBean(actualPrice=$actualPrice, bannerUrl='$bannerUrl', description='$description', goodsSpecificationList=$goodsSpecificationList, id=$id, name='$name', thumbnail='$thumbnail', totalInventory=$totalInventory, totalSalesCount=$totalSalesCount, vipPrice=$vipPrice)"
    }
}
