/*
 * Lists food entries with a picture, name and description. Each row's delete/update area is shown
 * or hidden according to canDelAndUpdate. Taps on delete and update reach the host as child
 * clicks.
 */
package com.privera.kingergarten.campus.adapter

import android.widget.ImageView
import imageloader.loadDefault
import com.privera.kingergarten.campus.bean.CampusFoodBean
import com.privera.kingergarten.framework.logger.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CampusFoodAdapter(data: MutableList<CampusFoodBean>) : BaseQuickAdapter<CampusFoodBean, BaseViewHolder>(com.privera.kingergarten.campus.R.layout.campus_food_list_item_view, data) {
    /**
     * Read only inside convert, so a change shows only on rows bound afterwards. Rows already on
     * screen keep their old state until they are rebound.
     */
    var canDelAndUpdate: Boolean = false

    init {
        // Both ids are registered, so the host's child-click listener can tell delete from update
        // by view id.
        addChildClickViewIds(
            com.privera.kingergarten.campus.R.id.tv_delete,
            com.privera.kingergarten.campus.R.id.tv_update
        )
    }

    override fun convert(holder: BaseViewHolder, item: CampusFoodBean) {
        Logger.debug("CampusFoodAdapter", "canDelAndUpdate: $canDelAndUpdate")
        // Hides the slide area when editing is off. For example, canDelAndUpdate false means gone
        // is true.
        holder.setGone(com.privera.kingergarten.campus.R.id.slide_ll, !canDelAndUpdate)

        val iv: ImageView = holder.getView(com.privera.kingergarten.campus.R.id.food_item_iv)
        iv.loadDefault(item.pictureUrl)


        holder.setText(com.privera.kingergarten.campus.R.id.food_item_title, item.name)
        holder.setText(com.privera.kingergarten.campus.R.id.food_item_desc, item.description)
    }
}
