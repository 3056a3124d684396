/*
 * Lists the goods of an order under section headers. Normal rows show a thumbnail, name, spec,
 * two-decimal price, VIP icon and quantity, and are shaded with a tip when the item carries one.
 * Header rows use the layout passed to the constructor and show `headerTitle` on a shaded
 * background.
 */
package com.privera.kingergarten.mall.adapter

import android.graphics.Color
import android.widget.ImageView
import app.image.glide.load
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.GoodsBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderBuyAdapter : BaseSectionQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.mall_order_section_head_layout) {
    init {
        // Section headers use the layout given to the superclass, and ordinary goods rows use this
        // one.
        setNormalLayout(R.layout.mall_buy_order_item_layout)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        // A non-empty tip sets the tip text and shades the row; otherwise the row is unshaded.
        item.tips?.takeIf { it.isNotEmpty() }?.let {
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.common_default_shadow_color))
            holder.setText(R.id.order_state_tips, it)
        } ?: holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        // The tip view is hidden when the tip is null or empty, the same test the shading above
        // uses.
        holder.setGone(R.id.order_state_tips, item.tips == null || item.tips?.isEmpty() == true)
        holder.getView<ImageView>(R.id.order_iv).load(item.thumbnail)

        holder.setText(R.id.order_name_tv, item.goodsName)
        holder.setText(R.id.order_desc_tv, item.goodsSpecificationName)
        holder.setText(R.id.order_price_tv, String.format("¥ %.2f", item.singleGoodsPrice))
        // The VIP icon shows only when `vipStr` is non-empty.
        holder.setGone(R.id.iv_vip_icon, item.vipStr.isEmpty())
        holder.setText(R.id.order_buy_count, "x ${item.buyNumber}")
    }

    /**
     * Header rows are always shaded and show only the section title.
     */
    override fun convertHeader(helper: BaseViewHolder, item: GoodsBean) {
        helper.itemView.setBackgroundColor(context.resources.getColor(R.color.common_default_shadow_color))
        helper.setText(R.id.header, item.headerTitle)
    }
}
