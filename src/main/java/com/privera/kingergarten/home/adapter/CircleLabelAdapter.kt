package com.privera.kingergarten.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privera.kingergarten.home.R

/** A post's labels as chips (the label row of home_circle_label_item_layout, without edit buttons). */
class CircleLabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_circle_label_item_layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.label_tv, item)
        holder.setGone(R.id.label_del_iv, true)
        holder.setGone(R.id.add_first_tv, true)
        holder.setGone(R.id.add_common_tv, true)
    }
}
