/*
 * Binds each membership order row with its name, amount to two decimals, status text and a labeled
 * creation time.
 */
package com.privera.kingergarten.mall.adapter

import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.MallVipOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MallVipOrderAdapter : BaseQuickAdapter<MallVipOrderBean, BaseViewHolder>(R.layout.mall_vip_order_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MallVipOrderBean) {
        holder.setText(R.id.vip_order_name, item.orderName)
        // The amount always shows two decimals. For example, 9.9 becomes "¥ 9.90".
        holder.setText(R.id.vip_order_amount, String.format("¥ %.2f", item.orderAmount))
        holder.setText(R.id.vip_order_status, item.orderStatusStr)
        holder.setText(R.id.vip_order_time, "创建时间：" + item.createTime)
    }
}
