/*
 * Binds each cloud-album entry to a row that shows a relative day label and a four-column grid of
 * its pictures, and opens a full-screen preview when a picture is tapped. convert builds a fresh
 * CloudAlbumItemAdapter on every bind and fills it with ImageInfo objects split out of the entry's
 * comma-separated resourcePath. It also wires that adapter's clicks to openPreview, which stamps
 * the tapped cell's geometry onto the list and hands the list and the tapped index to
 * ImagePreviewActivity.
 */
package com.privera.kingergarten.home.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.view.GridSpacingItemDecoration
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.CloudAlbumBean
import com.privera.kingergarten.home.widget.ninegridview.ImageInfo
import com.privera.kingergarten.home.widget.ninegridview.preview.ImagePreviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.Serializable

class CloudAlbumAdapter : BaseQuickAdapter<CloudAlbumBean, BaseViewHolder>(R.layout.home_cloud_album_item_layout) {
    override fun convert(holder: BaseViewHolder, item: CloudAlbumBean) {
        // recordTime gets " 08:00:00" appended so it matches the "yyyy-MM-dd HH:mm:ss" pattern,
        // and the parsed millis are then turned into a relative-day label.
        holder.setText(
                R.id.cloud_time_tv,
                DateUtils.formatRelativeDay(DateUtils.parseDateToMillis(item.recordTime + " 08:00:00", "yyyy-MM-dd HH:mm:ss"))
        )
        // A new inner adapter is created on each bind, so a recycled row never shows the pictures
        // of the entry it held before.
        val cloudAlbumItemAdapter = CloudAlbumItemAdapter()
        val albumRecyclerView = holder.getView<RecyclerView>(R.id.album_recyclerView)
        albumRecyclerView
                .setupRecyclerView(
                        GridLayoutManager(context, 4, RecyclerView.VERTICAL, false),
                        cloudAlbumItemAdapter
                )
        // Recycled rows keep their RecyclerView, so the spacing decoration is added only once;
        // without this check each rebind would stack another 4dp gap.
        if (albumRecyclerView.itemDecorationCount == 0) {
            albumRecyclerView.addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dp2px(4f), false))
        }
        val infoList: ArrayList<ImageInfo> = arrayListOf()
        if (!item.resourcePath.isNullOrEmpty()) {
            // Empty pieces are dropped, so "a.jpg,,b.jpg," yields two ImageInfo objects, each with
            // the path as the second constructor argument and empty strings for the others.
            val imgs = item.resourcePath.split(",")
            imgs.forEach() {
                if (it.isNotEmpty()) {
                    infoList.add(ImageInfo("", it, ""))
                }
            }
        }
        // With no pictures, the fresh adapter stays empty and gets no click listener.
        if (infoList.isNotEmpty()) {
            cloudAlbumItemAdapter.setNewInstance(infoList)
            cloudAlbumItemAdapter.setOnItemClickListener { adapter, view, position -> openPreview(adapter, view, position) }
        }
    }

    private fun openPreview(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val infoList = adapter.data
        if (infoList.isEmpty()) {
            return
        }
        // Every entry receives the same geometry, that of the tapped cell: its width, its height
        // and its window position, with Y reduced by the status bar height.
        val imageSize = infoList.size
        if (imageSize > 0) {
            for (i in 0 until imageSize) {
                val imageInfo = infoList[i] as ImageInfo
                imageInfo.imageViewWidth = view.width
                imageInfo.imageViewHeight = view.height
                val locations = IntArray(2)
                view.getLocationInWindow(locations)
                imageInfo.imageViewX = locations[0]
                imageInfo.imageViewY = locations[1] - DensityUtils.getStatusBarHeight(context)
            }
        }

        val intent = Intent(context, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        // The adapter's data list is cast to Serializable for the extra, and "CURRENT_ITEM" tells
        // the preview which picture to show first.
        bundle.putSerializable("IMAGE_INFO", infoList as Serializable?)
        bundle.putInt("CURRENT_ITEM", position)
        intent.putExtras(bundle)
        // The context must be an Activity because the following cast requires it, and passing 0, 0
        // turns off the window transition animation.
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(0, 0)
    }
}
