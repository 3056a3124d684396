/*
 * Shows each banner bean as one image, loaded from its url into the banner row layout. The adapter
 * keeps no other state and registers no click targets.
 */
package com.privera.kingergarten.campus.adapter

import android.widget.ImageView
import imageloader.loadUrl
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CampusOtherAdapter(data: MutableList<CampusBannerBean>?) : BaseQuickAdapter<CampusBannerBean, BaseViewHolder>(R.layout.campus_item_banner_view, data) {

    override fun convert(holder: BaseViewHolder, item: CampusBannerBean) {
        holder.getView<ImageView>(R.id.campus_item_banner_iv).loadUrl(item.url)
    }
}
