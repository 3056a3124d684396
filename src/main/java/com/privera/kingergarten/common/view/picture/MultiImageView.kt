/*
 * Rebuilds a grid of square, center-cropped images on each setUrlList call. Taps go to the
 * listener with the tapped view, its index, its URL and the whole list.
 */
package com.privera.kingergarten.common.view.picture

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import app.image.glide.load

/** A post's pictures in a grid of up to three columns; a tap reports the picture and the list. */
class MultiImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    private var listener: ((view: View, position: Int, url: String, urlList: List<String>) -> Unit)? = null

    fun setUrlList(urls: List<String>) {
        removeAllViews()
        // Four pictures get a 2 by 2 grid. Otherwise the column count is the picture count clamped
        // to 1..3: for example, 2 pictures give 2 columns and 7 give 3.
        columnCount = if (urls.size == 4) 2 else minOf(3, maxOf(1, urls.size))
        // A single picture is 180 dp square; with more than one, each is 100 dp.
        val size = (resources.displayMetrics.density * if (urls.size == 1) 180 else 100).toInt()
        urls.forEachIndexed { position, url ->
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                load(url)
                setOnClickListener { listener?.invoke(it, position, url, urls) }
            }, LayoutParams().apply { width = size; height = size; setMargins(4, 4, 4, 4) })
        }
    }

    fun setOnItemClickListener(listener: (view: View, position: Int, url: String, urlList: List<String>) -> Unit) {
        this.listener = listener
    }
}
