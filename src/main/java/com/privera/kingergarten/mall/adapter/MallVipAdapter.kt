/*
 * Shows membership plans as colored cards with a name, price, note and an open or renew button.
 * Taps on that button go to the child-click listener.
 */
package com.privera.kingergarten.mall.adapter

import android.graphics.Color
import com.privera.kingergarten.mall.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.MallVipBean

class MallVipAdapter : BaseQuickAdapter<MallVipBean, BaseViewHolder>(R.layout.mall_vip_info_item_layout) {

    /**
     * Card background colors, picked in turn by row position.
     */
    val colors = intArrayOf(Color.parseColor("#A5A7BC"), Color.parseColor("#BB8B55"), Color.parseColor("#BD2A0B"), Color.parseColor("#2E2F3F"))

    init {
        addChildClickViewIds(R.id.item_vip_open)
    }

    override fun convert(holder: BaseViewHolder, item: MallVipBean) {
        // The color cycles every four rows. For example, position 5 gives 5 % 4 = 1, the second
        // color.
        holder.setBackgroundColor(R.id.item_vip_root, colors[holder.adapterPosition % colors.size])
        holder.setText(R.id.item_vip_name, item.name)
        holder.setText(R.id.item_vip_price, "¥ ${item.price}")
        holder.setText(R.id.item_vip_note, item.note)
        // Members see the renew label, and everyone else sees the `mall_open_vip_tips` string
        // resource.
        holder.setText(R.id.item_vip_open, if (item.mallVip) "立即续费" else context.resources.getString(R.string.mall_open_vip_tips))
    }
}
