/*
 * Shows each BirthCanEatBean as a tile, with a picture from pictureUrl and the item name beneath
 * it.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthCanEatBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CanEatClassesAdapter : BaseQuickAdapter<BirthCanEatBean, BaseViewHolder>(R.layout.birth_can_eat_item_layout) {
    override fun convert(holder: BaseViewHolder, item: BirthCanEatBean) {
        // The placeholder shows while the picture loads, and the error drawable replaces it if the
        // load fails, so a missing or broken pictureUrl still leaves a tile with an image.
        holder.getView<ImageView>(R.id.item_iv).load(item.pictureUrl) {
            error(R.drawable.image_error)
            placeholder(R.drawable.picture_image_placeholder)
        }
        holder.setText(R.id.item_name_tv, item.name)
    }
}
