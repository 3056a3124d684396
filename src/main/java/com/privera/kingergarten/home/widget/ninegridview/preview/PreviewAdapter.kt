/*
 * Holds one grid's pictures. On a tap it records each cell's on-screen size and window position
 * into its ImageInfo, then opens ImagePreviewActivity at the tapped index with a copy of the list.
 * When the context is an Activity, the preview opens with no transition animation.
 */
package com.privera.kingergarten.home.widget.ninegridview.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privera.kingergarten.home.widget.ninegridview.ImageInfo
import com.privera.kingergarten.home.widget.ninegridview.NineGridView
import java.io.Serializable

/** The pictures of one grid; a tap opens them full screen at the tapped one. */
class PreviewAdapter(val context: Context, val imageInfo: List<ImageInfo>) {

    fun onImageItemClick(context: Context, nineGridView: NineGridView, index: Int, imageInfo: List<ImageInfo>) {
        imageInfo.forEachIndexed { i, info ->
            val child = nineGridView.getChildAt(i) ?: return@forEachIndexed
            val location = IntArray(2)
            child.getLocationInWindow(location)
            info.imageViewWidth = child.width
            info.imageViewHeight = child.height
            info.imageViewX = location[0]
            info.imageViewY = location[1]
        }
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtras(Bundle().apply {
            // Copied into an ArrayList so the extra is Serializable whatever List the caller
            // passed. The ImageInfo items have to be Serializable for the intent to carry them.
            putSerializable(ImagePreviewActivity.IMAGE_INFO, ArrayList(imageInfo) as Serializable)
            putInt(ImagePreviewActivity.CURRENT_ITEM, index)
        })
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(0, 0)
    }
}
