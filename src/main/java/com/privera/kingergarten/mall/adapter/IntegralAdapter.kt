/*
 * Shows each points record with its remark, a signed points change and a relative time. The change
 * is worked out from the points before and after the record, and the time is parsed from
 * `createTime`.
 */
package com.privera.kingergarten.mall.adapter

import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.mall.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.IntegralRecordBean

class IntegralAdapter : BaseQuickAdapter<IntegralRecordBean, BaseViewHolder>(R.layout.mall_use_integral_item_layout) {
    override fun convert(holder: BaseViewHolder, item: IntegralRecordBean) {
        holder.setText(R.id.integral_title_tv, item.remark)
        // Only the exact action type "sub" counts as a deduction and gets a leading "- ". For
        // example, beforeIntegral 100 and integral 80 gives "- 20". Any other type shows integral
        // minus beforeIntegral, so 80 to 120 shows "40".
        if ("sub" == item.actionType) {
            holder.setText(R.id.integral_count_tv, "- ${item.beforeIntegral - item.integral}")
        } else {
            holder.setText(R.id.integral_count_tv, "${item.integral - item.beforeIntegral}")
        }
        // `createTime` must match "yyyy-MM-dd HH:mm:ss". Its parsed millis and the current time
        // are passed to `DateUtils.formatRelativeDateTime` to build the shown text.
        holder.setText(R.id.integral_use_time_tv, DateUtils.formatRelativeDateTime(
                DateUtils.parseDateToMillis(item.createTime, "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis()))
    }
}
