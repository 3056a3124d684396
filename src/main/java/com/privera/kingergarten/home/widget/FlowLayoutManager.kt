/*
 * Lays out every adapter item in reading order. Each row fills left to right inside the padding
 * until the next item would pass the right edge. The tallest item in that row then sets where the
 * next row starts. With auto-measure on, RecyclerView measures itself from this pass, so the list
 * grows with its number of rows.
 */
package com.privera.kingergarten.home.widget

import androidx.recyclerview.widget.RecyclerView

/** Lays label chips out left to right, wrapping to a new row when one is full. */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every pass rebuilds all rows from position 0, so the attached children are scrapped
        // first and handed back by getViewForPosition.
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // A row breaks only if it already holds an item. So an item wider than the row starts
            // its own row instead of leaving an empty one above it. Example: left padding 10,
            // right limit 290, widths 100/100/100: the third item at x 210 would end at 310, so it
            // moves to x 10 of the next row.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecorated(view, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
