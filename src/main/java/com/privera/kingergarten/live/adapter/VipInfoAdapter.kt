/*
 * Binds VIP plan entries into one item layout through BaseQuickAdapter, which calls convert for
 * each row. Row backgrounds cycle through four colors by position. Taps on the open button are
 * registered as child clicks, so they reach the adapter's child-click listener.
 */
package com.privera.kingergarten.live.adapter

import android.graphics.Color

import com.privera.kingergarten.live.R
import com.privera.kingergarten.live.bean.VipInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipInfoAdapter(data: MutableList<VipInfoBean>) :
    BaseQuickAdapter<VipInfoBean, BaseViewHolder>(R.layout.live_vip_info_item_layout, data) {

    private val colors: IntArray = intArrayOf(
        Color.parseColor("#A5A7BC"),
        Color.parseColor("#BB8B55"),
        Color.parseColor("#BD2A0B"),
        Color.parseColor("#2E2F3F")
    )

    init {
        addChildClickViewIds(R.id.item_vip_open)
    }

    override fun convert(holder: BaseViewHolder, item: VipInfoBean) {
        holder.setBackgroundColor(
            R.id.item_vip_root,
            colors[holder.adapterPosition % colors.size]
        )
        holder.setText(R.id.item_vip_name, item.name)
        // The price is shown after a yen sign and a no-break space.
        holder.setText(R.id.item_vip_price, "\u00A5 ${item.price}")
        holder.setText(R.id.item_vip_note, item.note)
    }
}
