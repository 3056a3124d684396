/*
 * Binds each product in a goods list row: a thumbnail loaded through the Glide `load` extension,
 * the name, the actual price, an optional VIP price and the sold count.
 */
package com.privera.kingergarten.mall.adapter

import android.widget.ImageView
import app.image.glide.load
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.GoodsListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodsListAdapter : BaseQuickAdapter<GoodsListBean, BaseViewHolder>(R.layout.mall_item_goods_layout) {

    override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
        holder.getView<ImageView>(R.id.item_goods_iv).load(item.thumbnail)
        holder.setText(R.id.item_goods_name, item.name)
        holder.setText(R.id.item_goods_normal_price, "¥ ${item.actualPrice}")
        // The VIP price view is hidden when the product has no VIP price. The text below is still
        // set, using 0 as a fallback, so the hidden view never shows "null".
        holder.setGone(R.id.item_goods_vip_price, item.vipPrice == null)
        holder.setText(R.id.item_goods_vip_price, "¥ ${item.vipPrice ?: 0}")
        holder.setText(R.id.item_goods_sales_count, "已售：${item.totalSalesCount}")
    }
}
