/*
 * Binds each AttentionBabyInfoBean to one baby list row, filling a display name, the age text and
 * an avatar image that is loaded into the row's ImageView with a configuration block.
 */
package com.privera.kingergarten.home.adapter

import android.widget.ImageView
import image.load
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BabyListAdapter : BaseQuickAdapter<AttentionBabyInfoBean, BaseViewHolder>(R.layout.home_fragment_baby_list_item_layout) {

    override fun convert(holder: BaseViewHolder, item: AttentionBabyInfoBean) {
        // The pet name wins when present; a null or empty petName falls back to babyName, so
        // petName null with babyName "Lily" shows "Lily".
        holder.setText(R.id.item_baby_name_tv, if (item.petName.isNullOrEmpty()) item.babyName else item.petName)
        holder.setText(R.id.item_recording_tv, item.age)
        // 头像显示
        holder.getView<ImageView>(R.id.item_avatar).load(item.headImg) {
            // The same holder drawable serves as both placeholder and error image, and the avatar
            // is requested as a circle.
            circle(true)
            placeholder(R.drawable.bga_pp_ic_holder_light)
            error(R.drawable.bga_pp_ic_holder_light)
        }

    }
}
