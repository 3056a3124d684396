/*
 * Binds each CampusBabyBean to a card showing the head image, name and class text, plus a button
 * whose taps reach the host through the adapter's child-click listener.
 */
package com.privera.kingergarten.campus.adapter

import android.widget.ImageView
import imageloader.loadDefault
import com.privera.kingergarten.campus.bean.CampusBabyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CampusBabyAdapter :
    BaseQuickAdapter<CampusBabyBean, BaseViewHolder>(com.privera.kingergarten.campus.R.layout.campus_star_baby_item_view_layout) {

    init {
        // Registers item_btn so that its taps are delivered as child clicks with this view id.
        addChildClickViewIds(com.privera.kingergarten.campus.R.id.item_btn)
    }

    override fun convert(holder: BaseViewHolder, item: CampusBabyBean) {
        val imageView: ImageView = holder.getView(com.privera.kingergarten.campus.R.id.item_iv)
        imageView.loadDefault(item.headUrl)

        holder.setText(com.privera.kingergarten.campus.R.id.item_title, item.name)
        holder.setText(com.privera.kingergarten.campus.R.id.item_cotnent, item.classAndGradeName)

        // The button label is fixed and is the same on every row.
        holder.setText(com.privera.kingergarten.campus.R.id.item_btn, "查看宝宝")
    }
}
