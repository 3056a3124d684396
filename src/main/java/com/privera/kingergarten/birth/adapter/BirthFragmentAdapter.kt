/*
 * Shows each BirthFragmentBean as one row, with the image loaded from item.src and the text set to
 * item.title.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthFragmentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 分娩月子首页item适配器
 * @Package: com.privera.kingergarten.birth.adapter
 */
class BirthFragmentAdapter : BaseQuickAdapter<BirthFragmentBean, BaseViewHolder>(R.layout.birth_fragment_item_layout) {
    override fun convert(holder: BaseViewHolder, item: BirthFragmentBean) {
        // This is called for every row that is bound, so a recycled holder always gets the image
        // and title of its current item.
        holder.getView<ImageView>(R.id.birth_item_iv).load(item.src)
        holder.setText(R.id.birth_item_tv, item.title)
    }
}
