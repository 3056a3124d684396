/*
 * Binds each BodyInfoBean to one growth calendar row, showing the record date reformatted for
 * display plus height, weight and head circumference. Non-positive measurements show "-", and the
 * head circumference views are hidden entirely when that value is exactly zero.
 */
package com.privera.kingergarten.home.adapter

import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.BodyInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 成长日历列表
 */
class BodyInfoAdapter : BaseQuickAdapter<BodyInfoBean, BaseViewHolder>
    (R.layout.home_fragment_body_info_list_item_layout) {

    override fun convert(holder: BaseViewHolder, item: BodyInfoBean) {
        // Hiding depends on exactly 0.0, while the text below uses <= 0.0, so a negative head
        // circumference keeps the views visible and shows "-".
        holder.setGone(R.id.body_headsize_tips_tv, item.headCircumference == 0.0)
        holder.setGone(R.id.body_headsize_tv, item.headCircumference == 0.0)
        holder.setGone(R.id.body_headsize_unit_tv, item.headCircumference == 0.0)

        // The record time is expected as yyyy-MM-dd and is rewritten into the year/month/day form.
        holder.setText(R.id.body_info_item_date_tv,
                DateUtils.reformatDate(item.recordTime, "yyyy-MM-dd", "yyyy年MM月dd日"))
        // Values print through Double.toString, so 98.0 shows "98.0" and 0.0 shows "-".
        holder.setText(R.id.body_height_tv, if (item.height <= 0.0) "-" else item.height.toString())
        holder.setText(R.id.body_weight_tv, if (item.weight <= 0.0) "-" else item.weight.toString())
        holder.setText(R.id.body_headsize_tv, if (item.headCircumference <= 0.0) "-" else item.headCircumference.toString())
    }

}
