/*
 * Binds each homework entry to a row showing the poster image, the title, a label with the
 * creator's name and a fixed details button. Taps on that button go to the adapter's child-click
 * listener.
 */
package com.privera.kingergarten.campus.adapter

import android.widget.ImageView
import imageloader.loadUrl
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusHomeworkBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CampusHomeworkAdapter(data: MutableList<CampusHomeworkBean>) :
    BaseQuickAdapter<CampusHomeworkBean, BaseViewHolder>(R.layout.campus_homework_item_view_layout, data) {
    init {
        // Registering item_btn sends its taps to the child-click listener instead of the row
        // click.
        addChildClickViewIds(R.id.item_btn)
    }

    override fun convert(holder: BaseViewHolder, item: CampusHomeworkBean) {
        holder.getView<ImageView>(R.id.item_iv).loadUrl(item.headUrl)
        holder.setText(R.id.item_title, item.title)
        holder.setText(R.id.item_cotnent, "布置作业：${item.createName}")
        holder.setText(R.id.item_btn, "查看详情")
    }
}
