/*
 * Keeps an ordered list of photo paths and rebuilds every grid child from it after each change
 * made through data, addItem or removeItem. Each photo tile is a frame holding the image and a
 * small delete corner, and an add tile follows while fewer than maxItemCount photos are held. A
 * tap on the delete corner does not remove anything here; the delegate is told, and the list
 * changes only through addItem, removeItem or data.
 */
package com.privera.kingergarten.common.view.picture

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import app.image.glide.load
import com.privera.kingergarten.common.R

/**
 * Up to maxItemCount picked photos in a three-column grid with an add tile after them; a tap on a
 * photo, its delete corner or the add tile goes to the delegate.
 */
class SortableNinePhotoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    /** The screens implement one of the two name sets; each pair passes on to the other. */
    interface PhotoLayoutDelegate {
        /**
         * Each onClick/onNine method by default forwards to the matching onPhoto method, whose own
         * default does nothing, so an implementer who overrides either name is reached. If both of
         * a pair are overridden, only the onClick/onNine one runs unless it calls the other.
         */
        fun onClickAddNinePhotoItem(layout: SortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: List<String>?) =
            onPhotoAdd(layout, view, position, model, models)
        fun onClickDeleteNinePhotoItem(layout: SortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: List<String>?) =
            onPhotoDelete(layout, view, position, model, models)
        fun onClickNinePhotoItem(layout: SortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: List<String>?) =
            onPhotoClick(layout, view, position, model, models)
        fun onNinePhotoItemExchanged(layout: SortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, models: List<String>?) =
            onPhotoMove(layout, fromPosition, toPosition, models)
        fun onPhotoAdd(layout: SortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: List<String>?) {}
        fun onPhotoDelete(layout: SortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: List<String>?) {}
        fun onPhotoClick(layout: SortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: List<String>?) {}
        fun onPhotoMove(layout: SortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, models: List<String>?) {}
    }

    /**
     * Only addItem enforces this limit, and data may hold more photos, in which case no add tile
     * appears. A new value shows only at the next refresh.
     */
    var maxItemCount = 9
    private var photos = ArrayList<String>()
    private var delegate: PhotoLayoutDelegate? = null

    /** The photos shown; setting it replaces them. */
    var data: ArrayList<String>?
        get() = photos
        set(value) {
            // Null clears all photos. The list is copied, so later edits to the caller's list do
            // not show here, while the getter returns the internal list itself.
            photos = ArrayList(value.orEmpty())
            refresh()
        }

    val itemCount: Int get() = photos.size

    init {
        columnCount = 3
        // With no photos yet, the grid starts with just the add tile.
        refresh()
    }

    fun setDelegate(delegate: PhotoLayoutDelegate) {
        this.delegate = delegate
    }

    fun addItem(path: String) {
        if (photos.size < maxItemCount) {
            photos.add(path)
            refresh()
        }
    }

    fun removeItem(position: Int) {
        if (position in photos.indices) {
            photos.removeAt(position)
            refresh()
        }
    }

    private fun refresh() {
        // Every child is discarded and recreated, so the listeners capture fresh positions, and
        // all images are loaded again each time.
        removeAllViews()
        val size = (resources.displayMetrics.density * 100).toInt()
        photos.forEachIndexed { position, path ->
            val tile = FrameLayout(context)
            tile.addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                load(path)
                // position and path are the values at build time and stay correct because every
                // change rebuilds the tiles. photos is passed as the live list, not a copy.
                setOnClickListener { delegate?.onClickNinePhotoItem(this@SortableNinePhotoLayout, it, position, path, photos) }
            }, FrameLayout.LayoutParams(size, size))
            tile.addView(TextView(context).apply {
                text = "×"
                setTextColor(Color.WHITE)
                setBackgroundColor(0x99000000.toInt())
                gravity = Gravity.CENTER
                setOnClickListener { delegate?.onClickDeleteNinePhotoItem(this@SortableNinePhotoLayout, it, position, path, photos) }
            }, FrameLayout.LayoutParams(size / 4, size / 4, Gravity.END or Gravity.TOP))
            addView(tile, LayoutParams().apply { setMargins(4, 4, 4, 4) })
        }
        if (photos.size < maxItemCount) {
            addView(ImageView(context).apply {
                setImageResource(R.drawable.bga_pp_ic_plus)
                scaleType = ImageView.ScaleType.CENTER
                setBackgroundColor(0xFFF2F2F2.toInt())
                // The add tile reports photos.size as its position, which is the index a newly
                // added photo would get, along with a null model.
                setOnClickListener { delegate?.onClickAddNinePhotoItem(this@SortableNinePhotoLayout, it, photos.size, null, photos) }
            }, LayoutParams().apply { width = size; height = size; setMargins(4, 4, 4, 4) })
        }
    }
}
