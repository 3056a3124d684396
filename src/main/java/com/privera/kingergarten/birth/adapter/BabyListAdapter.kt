/*
 * Binds each followed baby's row with a name, the age text and a circular avatar that shows a
 * holder image while loading and on error.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BabyListAdapter : BaseQuickAdapter<AttentionBabyInfoBean, BaseViewHolder>
    (R.layout.birth_baby_list_item_layout) {

    override fun convert(holder: BaseViewHolder, item: AttentionBabyInfoBean) {
        // The pet name is shown when it is non-null and non-empty; otherwise babyName is used.
        holder.setText(R.id.item_baby_name_tv,
            if (item.petName.isNullOrEmpty()) item.babyName else item.petName)
        holder.setText(R.id.item_recording_tv, item.age)
        holder.getView<ImageView>(R.id.item_avatar).load(item.headImg) {
            circle(true)
            error(R.drawable.bga_pp_ic_holder_light)
            placeholder(R.drawable.bga_pp_ic_holder_light)
        }
    }

}
