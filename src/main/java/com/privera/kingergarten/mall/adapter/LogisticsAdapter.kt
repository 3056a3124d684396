/*
 * Shows each logistics step's status and content. The step whose status is exactly "签收" is colored
 * in the primary color, and every other step is gray.
 */
package com.privera.kingergarten.mall.adapter

import android.graphics.Color
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.LogisticsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LogisticsAdapter : BaseQuickAdapter<LogisticsBean, BaseViewHolder>(R.layout.mall_order_logistics_item_layout) {
    override fun convert(holder: BaseViewHolder, item: LogisticsBean) {
        // Only an exact match of the whole status string gets the primary color.
        if ("签收" == item.status) {
            holder.setTextColor(R.id.state, context.resources.getColor(R.color.colorPrimary))
            holder.setTextColor(R.id.content, context.resources.getColor(R.color.colorPrimary))
        } else {
            // Gray is set on every other row so that a recycled row never keeps the primary color
            // of an earlier signed step.
            holder.setTextColor(R.id.state, Color.GRAY)
            holder.setTextColor(R.id.content, Color.GRAY)
        }
        holder.setText(R.id.state, item.status)
        holder.setText(R.id.content, item.context)
    }
}
