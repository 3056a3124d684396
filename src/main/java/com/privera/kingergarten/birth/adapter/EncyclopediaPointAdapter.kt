/*
 * Binds each EncyclopediaBean to a knowledge-point row with a title limited to two lines, a cover
 * image from imgPath, and a tips line that depends on the importance flag.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import android.widget.TextView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import bean.EncyclopediaBean

/**
 * @função : 百科知识点列表Adapter
 */
class EncyclopediaPointAdapter : BaseQuickAdapter<EncyclopediaBean, BaseViewHolder>(R.layout.birth_encyclopedia_point_item_layout) {

    override fun convert(holder: BaseViewHolder, item: EncyclopediaBean) {

        val name = holder.getView<TextView>(R.id.point_item_name_tv)
        // A null title is passed as an empty string, so ellipsizeText always receives a non-null
        // value.
        name.ellipsizeText(2, item.title ?: "")
        holder.getView<ImageView>(R.id.point_item_iv).load(
            item.imgPath) {
            error(R.drawable.image_error)
            placeholder(R.drawable.picture_image_placeholder)
        }
        // When isImportant is 0 the tips show the read count, so readNum 120 gives "120人读过". Any
        // other value shows cruxText instead.
        if (item.isImportant == 0) {
            holder.setText(R.id.point_item_tips_tv, "${item.readNum}人读过")
        } else holder.setText(R.id.point_item_tips_tv, item.cruxText)
    }
}
