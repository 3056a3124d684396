/*
 * Fills each menu card with its name and a local drawable icon from the bean. No click targets are
 * added here, so clicks on a card arrive only through the adapter's item-click listener.
 */
package com.privera.kingergarten.campus.adapter

import android.widget.ImageView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusMenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CampusMenuAdapter(data: MutableList<CampusMenuBean>?): BaseQuickAdapter<CampusMenuBean, BaseViewHolder>(R.layout.campus_item_menu_view,data) {

    override fun convert(holder: BaseViewHolder, item: CampusMenuBean) {
        holder.setText(R.id.menu_name,item.cardName)
        val iv = holder.getView<ImageView>(R.id.menu_iv)
        iv.setImageResource(item.cardIcon)
    }

}
