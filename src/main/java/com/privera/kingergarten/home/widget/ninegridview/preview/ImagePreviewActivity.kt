/*
 * Builds a ViewPager in code with one ImageView page per picture from the intent and opens it at
 * the passed index. Any tap finishes the activity. The pager creates and removes pages as it
 * scrolls, and each page loads through the loader NineGridView holds. A missing or non-list extra
 * gives a pager with no pages.
 */
package com.privera.kingergarten.home.widget.ninegridview.preview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.privera.kingergarten.home.widget.ninegridview.ImageInfo
import com.privera.kingergarten.home.widget.ninegridview.NineGridView

/** A post's or album's pictures full screen, one a page, from the tapped one; a tap closes it. */
class ImagePreviewActivity : AppCompatActivity() {

    companion object {
        const val IMAGE_INFO = "IMAGE_INFO"
        const val CURRENT_ITEM = "CURRENT_ITEM"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val images = (intent.getSerializableExtra(IMAGE_INFO) as? List<ImageInfo>).orEmpty()
        val pager = ViewPager(this)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            // Each page's key object is its own view, so an identity check is enough.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val info = images[position]
                val imageView = ImageView(this@ImagePreviewActivity)
                // The large picture is tried first, then the thumbnail. With both empty, srcUrl is
                // used as a resource id.
                val url = info.bigImageUrl.ifEmpty { info.thumbnailUrl }
                if (url.isNotEmpty()) {
                    NineGridView.getImageLoader()?.onDisplayImage(this@ImagePreviewActivity, imageView, url)
                } else {
                    NineGridView.getImageLoader()?.onDisplayResource(this@ImagePreviewActivity, imageView, info.srcUrl)
                }
                imageView.setOnClickListener { finish() }
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The adapter is already set, so ViewPager clamps the index to the page range: 5 with
        // three pictures opens the last one.
        pager.currentItem = intent.getIntExtra(CURRENT_ITEM, 0)
        setContentView(pager)
    }
}
