/*
 * Shows a review post with pictures: the base class inflates the nine-image stub layout, which
 * fills nineGrid, and bindImages later gives the grid a PreviewAdapter over the image list.
 */
package com.privera.kingergarten.home.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewStub
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.widget.ninegridview.ImageInfo
import com.privera.kingergarten.home.widget.ninegridview.NineGridView
import com.privera.kingergarten.home.widget.ninegridview.preview.PreviewAdapter

/**
 * 描述 带有图片信息的发布点评的ViewHolder
 **/
class ImageViewHolder(itemView: View) : CircleViewHolder(itemView, TYPE_IMAGE) {
    lateinit var nineGrid: NineGridView
    override fun inflateSubView(viewType: Int, viewStub: ViewStub?) {
        viewStub ?: throw IllegalArgumentException("viewStub is null...")
        viewStub.layoutResource = R.layout.home_fragment_circle_nine_image_layout
        viewStub.inflate().apply {
            nineGrid = findViewById(R.id.nine_grid)
        }
    }

    /**
     * Each thumbnail URL is logged before the adapter is set; an empty list returns without
     * touching the grid, so any adapter already on it stays.
     */
    fun bindImages(context: Context, imageInfo: List<ImageInfo>) {
        if (imageInfo.isNotEmpty()) {
            imageInfo.forEach {
                Logger.log("ImageViewHolder", "url: ${it.thumbnailUrl}")
            }
            nineGrid.setAdapter(PreviewAdapter(context, imageInfo))
        }
    }
}
