/*
 * Shows each image of a circle detail as a list row by loading its thumbnail URL into the row's
 * ImageView, with the same placeholder drawable used while loading and on error.
 */
package com.privera.kingergarten.home.adapter

import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.widget.ninegridview.ImageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *    desc   : 动态详情图片展示adapter
 */
class CircleDetailImageAdapter: BaseQuickAdapter<ImageInfo,BaseViewHolder>(R.layout.home_fragment_circle_detail_image_view_layout){

    override fun convert(holder: BaseViewHolder, item: ImageInfo) {
        val view = holder.getView<ImageView>(R.id.circle_detail_iv)
        // Only thumbnailUrl is loaded; no other ImageInfo field is used here.
        view.load(item.thumbnailUrl){
            placeholder(R.drawable.picture_image_placeholder)
            error(R.drawable.picture_image_placeholder)
        }
    }
}
