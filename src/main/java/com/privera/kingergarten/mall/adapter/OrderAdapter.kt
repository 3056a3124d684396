/*
 * Shows each goods order with its code, status text and goods list (passed to `MallOrderView`),
 * plus a bottom bar of up to two buttons chosen by order status. Taps on either button go to the
 * child-click listener, which must read the current status to know what the shown label means.
 */
package com.privera.kingergarten.mall.adapter

import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.OrderBean
import com.privera.kingergarten.mall.widget.MallOrderView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.mall_order_item_layout) {

    init {
        // Both buttons report child clicks, and their meaning changes with the order status set in
        // `convert`.
        addChildClickViewIds(R.id.order_btn_left, R.id.order_btn_right)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.setText(R.id.order_item_code, "订单编号：${item.orderCode}")
        holder.setText(R.id.order_item_state, item.goodsOrderStatusStr)
        // The order's detail list is handed whole to the custom view, which draws the goods lines.
        holder.getView<MallOrderView>(R.id.order_item_mall).setData(item.goodsOrderDetailsList)

        // Each listed status sets the visibility of the bar and of every button it uses, so a
        // recycled row cannot keep another status's buttons. A status not listed here leaves the
        // bar and buttons as they were last set.
        when (item.goodsOrderStatus) {
            "completion" -> {
                // Completed and cancelled orders show only the left button, with different labels,
                // so a click handler must look at the status and not only at the view id.
                holder.setGone(R.id.order_bottom_btn, false)
                holder.setGone(R.id.order_btn_left, false)
                holder.setGone(R.id.order_btn_right, true)
                holder.setText(R.id.order_btn_left, "查看物流")
            }
            "waitSend" -> {
                // Orders waiting to ship hide the whole bar. The buttons' own visibility is left
                // unchanged because the bar hides them anyway.
                holder.setGone(R.id.order_bottom_btn, true)
            }
            "cancelled" -> {
                holder.setGone(R.id.order_bottom_btn, false)
                holder.setGone(R.id.order_btn_left, false)
                holder.setGone(R.id.order_btn_right, true)
                holder.setText(R.id.order_btn_left, "删除订单")
            }
            "waitReceive" -> {
                // Orders waiting for receipt show both buttons: logistics on the left and confirm
                // receipt on the right.
                holder.setGone(R.id.order_bottom_btn, false)
                holder.setGone(R.id.order_btn_left, false)
                holder.setGone(R.id.order_btn_right, false)
                holder.setText(R.id.order_btn_left, "查看物流")
                holder.setText(R.id.order_btn_right, "确认收货")
            }
            "creation" -> {
                holder.setGone(R.id.order_bottom_btn, false)
                holder.setGone(R.id.order_btn_left, false)
                holder.setGone(R.id.order_btn_right, false)
                holder.setText(R.id.order_btn_left, "取消订单")
                holder.setText(R.id.order_btn_right, "付款")
            }
        }
    }
}
