/*
 * Fills the drawer's child list. Each ChildInfo row shows a circular head image, plus the name,
 * birth date, school, class and graduation text copied straight from the bean without formatting.
 */
package com.privera.kingergarten.campus.adapter

import android.widget.ImageView
import imageloader.loadCircle
import com.privera.kingergarten.common.bean.ChildInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CampusDrawerAdapter(data: MutableList<ChildInfo>) :
    BaseQuickAdapter<ChildInfo, BaseViewHolder>(com.privera.kingergarten.campus.R.layout.campus_drawer_item_view, data) {
    override fun convert(holder: BaseViewHolder, item: ChildInfo) {
        holder.setText(com.privera.kingergarten.campus.R.id.campus_child_name, item.name)
        val imageView: ImageView? = holder.getView(com.privera.kingergarten.campus.R.id.campus_child_iv)
        imageView?.loadCircle(item.headImgUrl)

        holder.setText(com.privera.kingergarten.campus.R.id.campus_child_birth, item.birthDate)
        holder.setText(com.privera.kingergarten.campus.R.id.campus_child_school, item.schoolName)
        holder.setText(com.privera.kingergarten.campus.R.id.campus_child_classes, item.className)
        // graduationStr is shown as given. This adapter does not compute a status of its own.
        holder.setText(com.privera.kingergarten.campus.R.id.campus_child_status, item.graduationStr)
    }
}
