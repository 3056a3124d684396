/*
 * Binds each goods category tile to its picture URL, loaded through the Glide `load` extension,
 * and its name.
 */
package com.privera.kingergarten.mall.adapter

import android.widget.ImageView
import app.image.glide.load
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.GoodsTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SecondaryAdapter : BaseQuickAdapter<GoodsTypeBean, BaseViewHolder>(R.layout.mall_item_grid_good) {
    override fun convert(holder: BaseViewHolder, item: GoodsTypeBean) {
        holder.getView<ImageView>(R.id.item_header_iv).load(item.pictureUrl)
        holder.setText(R.id.item_name_tv, item.name)
    }
}
