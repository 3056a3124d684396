/*
 * Shows up to nine pictures as square cells. setAdapter keeps the first nine pictures of the
 * adapter, picks the column count and builds one centre-cropped ImageView per picture. It loads
 * each one through the loader that all grids share. onMeasure and onLayout then size and place the
 * cells from the same cellSize rule. A tap passes the cell's index and the trimmed list back to
 * the adapter. With no loader set, the cells are created but nothing is loaded into them.
 */
package com.privera.kingergarten.home.widget.ninegridview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.privera.kingergarten.home.widget.ninegridview.preview.PreviewAdapter

/**
 * A post's pictures in a grid: one picture at two thirds of the width, four in two columns, any
 * other count (up to nine) in three columns. A tap opens the adapter's preview.
 */
class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /** Loads the thumbnails; set once for every grid. */
    interface ImageLoader {
        fun onDisplayResource(context: Context, imageView: ImageView, src: Int)
        fun onDisplayImage(context: Context, imageView: ImageView, url: String)
        fun getCacheImage(url: String): Bitmap?
    }

    companion object {
        private const val MAX_COUNT = 9
        /**
         * Static, so one loader serves every grid and ImagePreviewActivity in the process.
         */
        private var imageLoader: ImageLoader? = null

        @JvmStatic
        fun setImageLoader(loader: ImageLoader) {
            imageLoader = loader
        }

        @JvmStatic
        fun getImageLoader(): ImageLoader? = imageLoader
    }

    private val spacing = (3 * resources.displayMetrics.density).toInt()
    private var images: List<ImageInfo> = emptyList()
    private var columns = 3

    fun setAdapter(adapter: PreviewAdapter) {
        images = adapter.imageInfo.take(MAX_COUNT)
        // One picture stands alone and four form a 2×2 block. Counts 2, 3 and 5 to 9 use three
        // columns, so five pictures fill rows of 3 and 2.
        columns = when (images.size) { 1 -> 1; 4 -> 2; else -> 3 }
        removeAllViews()
        images.forEachIndexed { index, info ->
            val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // A thumbnail URL wins. With an empty one, srcUrl is passed on as a resource id.
            if (info.thumbnailUrl.isNotEmpty()) {
                imageLoader?.onDisplayImage(context, imageView, info.thumbnailUrl)
            } else {
                imageLoader?.onDisplayResource(context, imageView, info.srcUrl)
            }
            // The click gets the trimmed list, so its indices match the cells even when the
            // adapter held more than nine pictures.
            imageView.setOnClickListener { adapter.onImageItemClick(context, this, index, images) }
            addView(imageView)
        }
        requestLayout()
    }

    /**
     * Example: width 300 at density 3 gives spacing 9. Three columns give (300 − 18) / 3 = 94 px
     * cells, and one picture gives 200 px. Integer division can leave a few pixels unused on the
     * right.
     */
    private fun cellSize(width: Int): Int =
        if (images.size == 1) width * 2 / 3 else (width - spacing * (columns - 1)) / columns

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = cellSize(width)
        // Ceiling division: five pictures in three columns give (5 + 2) / 3 = 2 rows.
        val rows = (images.size + columns - 1) / columns
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
        // Spacing goes only between rows, e.g. 2 rows of 94 with 9 between give 197. An empty grid
        // is 0 high. The width is taken from the spec whatever its mode.
        setMeasuredDimension(width, if (rows == 0) 0 else rows * cell + (rows - 1) * spacing)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = cellSize(r - l)
        for (i in 0 until childCount) {
            // Cells are placed row by row from the top-left corner, with the same spacing across
            // and down.
            val left = (i % columns) * (cell + spacing)
            val top = (i / columns) * (cell + spacing)
            getChildAt(i).layout(left, top, left + cell, top + cell)
        }
    }
}
