/*
 * Shows urgent notices with backgrounds that alternate between two gradients. Long descriptions
 * are cut short behind a toggle that expands and collapses them in place.
 */
package com.privera.kingergarten.campus.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusUrgentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 紧急通知
 */
class CampusUrgentAdapter(data: MutableList<CampusUrgentBean>) :
    BaseQuickAdapter<CampusUrgentBean, BaseViewHolder>(R.layout.campus_urgent_view_layout, data) {

    @SuppressLint("UseCompatLoadingForDrawables")
    val gradients =  intArrayOf(R.drawable.campus_urgent_gradient_1,R.drawable.campus_urgent_gradient_2)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CampusUrgentBean) {
        holder.setBackgroundResource(R.id.urgent_item_root,gradients[holder.adapterPosition%gradients.size])
        holder.setText(R.id.urgent_item_title,item.title)
        // Text longer than 81 characters is cut to its first 81 plus "...". A 100-character text
        // shows 81; exactly 81 shows whole.
        if (item.description.length > 81) {
            holder.setText(R.id.urgent_item_content,item.description.substring(0,81)+"...")
            // setGone with false shows the more label and its arrow, undoing the hide that the
            // short-text branch may have left on a reused holder.
            holder.setGone(R.id.urgent_see_more,false)
            holder.setGone(R.id.iv,false)
            holder.setText(R.id.urgent_see_more,"更多")
            holder.setImageResource(R.id.iv,R.drawable.bottom_icon)
            // The expanded flag belongs to this bind and is captured by the click listener.
            // Rebinding the row resets it to collapsed and restores the cut text.
            var isExpand = false
            val seeMoreTv = holder.getView<TextView>(R.id.urgent_see_more)
            seeMoreTv.setOnClickListener {
                if (!isExpand) {
                    (it as TextView).text = "收起"
                    holder.getView<TextView>(R.id.urgent_item_content).text = item.description
                    holder.getView<ImageView>(R.id.iv).setImageResource(R.drawable.top_icon)
                    isExpand = true
                } else {
                    (it as TextView).text = "更多"
                    // Collapsing rebuilds the same 81-character cut that is used on bind.
                    holder.getView<TextView>(R.id.urgent_item_content).text = item.description.substring(0,81)+"..."
                    holder.getView<ImageView>(R.id.iv).setImageResource(R.drawable.bottom_icon)
                    isExpand = false
                }
            }
        } else {
            // Short texts hide the toggle and its arrow and show the whole description.
            holder.setGone(R.id.urgent_see_more,true)
            holder.setGone(R.id.iv,true)
            holder.setText(R.id.urgent_item_content,item.description)
        }
    }
}
