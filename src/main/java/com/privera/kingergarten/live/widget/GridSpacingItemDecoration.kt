/*
 * Sets each grid item's offsets from its column so that every gap comes out equal. With
 * includeEdge, the outer edges also get spacing; without it, only the inner gaps do.
 */
package com.privera.kingergarten.live.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.live.R

class GridSpacingItemDecoration(
    private val spanCount: Int = 4,
    private val spacing: Int = AppProviders.getApplication().resources.getDimensionPixelSize(R.dimen.size_10dp),
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount

        if (includeEdge) {
            // outer edges get spacing too; each column shares it proportionally
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Without edges, only the rows after the first get a top gap, and no row gets a bottom
            // gap.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
