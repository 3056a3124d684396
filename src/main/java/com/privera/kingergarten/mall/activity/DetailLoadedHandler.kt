/*
 * Handles loaded goods detail by first calling showSuccess on the activity's loadSir, then passing
 * the bean to renderGoodsDetail.
 */
package com.privera.kingergarten.mall.activity

import com.privera.kingergarten.mall.bean.GoodsDetailBean

// 数据加载成功后调用的函数
internal class DetailLoadedHandler(private val activity: GoodsDetailActivity) : (GoodsDetailBean) -> Unit {
    override fun invoke(goodsDetail: GoodsDetailBean) {
        activity.loadSir.showSuccess()
        activity.renderGoodsDetail(goodsDetail)
    }
}
