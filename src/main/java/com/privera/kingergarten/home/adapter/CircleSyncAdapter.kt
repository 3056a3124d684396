/*
 * Lists followed babies in a sync dialog, one row each with avatar, name, age and a checkbox.
 * Every row is drawn only from its AttentionBabyInfoBean, including the checked state.
 */
package com.privera.kingergarten.home.adapter

import android.widget.CheckBox
import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *    desc   : 同步某条动态弹窗adapter
 */
class CircleSyncAdapter: BaseQuickAdapter<AttentionBabyInfoBean,BaseViewHolder>(
        R.layout.home_circle_sync_item_layout
){

    override fun convert(holder: BaseViewHolder, item: AttentionBabyInfoBean) {
        holder.getView<ImageView>(R.id.circle_iv).load(item.headImg){
            error(R.drawable.picture_image_placeholder)
            placeholder(R.drawable.picture_image_placeholder)
        }
        // Shows petName when it is non-null and non-empty, otherwise babyName.
        holder.setText(R.id.circle_name_tv,item.petName.takeIf { !it.isNullOrEmpty() } ?: item.babyName)
        holder.setText(R.id.circle_age_tv,item.age)
        holder.getView<CheckBox>(R.id.circle_cb).apply {
            // The checkbox is set from item.isChecked on each bind; no listener here writes a
            // change back to the item.
            isChecked = item.isChecked
        }

    }
}
