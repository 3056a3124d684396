/*
 * Lists homework types in one of two layouts, chosen for each item by its item type. The type name
 * accepts clicks and long clicks, and an optional header entry accepts clicks.
 */
package com.privera.kingergarten.campus.adapter

import android.widget.TextView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusHomeworkTypeBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeworkTypeAdapter(private val showHeader: Boolean) :
    BaseMultiItemQuickAdapter<CampusHomeworkTypeBean, BaseViewHolder>() {

    init {
        // Each item's itemType picks between these two layouts: 0 for the list row and 1 for the
        // grid cell.
        addItemType(0, R.layout.campus_homework_type_item_layout)
        addItemType(1, R.layout.campus_homework_type_grid_item_layout)
        addChildClickViewIds(R.id.type_name, R.id.header_view)
        addChildLongClickViewIds(R.id.type_name)
    }

    override fun convert(holder: BaseViewHolder, item: CampusHomeworkTypeBean) {
        val tvTypeName = holder.getView<TextView>(R.id.type_name)
        tvTypeName.isSelected = item.choose
        tvTypeName.text = item.name
        // id -2 marks the custom-type entry, shown as a header instead of a name
        holder.setGone(R.id.type_name, item.id == -2)
        // The header shows only for id -2 when showHeader is true. With showHeader false, an id -2
        // item hides both views, and any other id shows just the name.
        holder.setGone(
            R.id.header_view,
            item.id != -2 || !showHeader
        )
    }
}
