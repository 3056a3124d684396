/*
 * Shows one album picture, loading thumbnailUrl when it is non-empty and falling back to srcUrl
 * otherwise.
 */
package com.privera.kingergarten.home.adapter

import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.widget.ninegridview.ImageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CloudAlbumItemAdapter : BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.home_cloud_album_item_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ImageInfo) {
        holder.getView<ImageView>(R.id.cloud_iv).load(
                if (item.thumbnailUrl.isNotEmpty()) item.thumbnailUrl else item.srcUrl
        )
    }

}
