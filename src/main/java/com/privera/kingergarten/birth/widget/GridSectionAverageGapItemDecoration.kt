package com.privera.kingergarten.birth.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.framework.utils.DensityUtils

/**
 * Equal gaps for a sectioned grid (dp): [gapH] between cells of a row, [gapV] below each row,
 * [edgeH] at the row's two ends and [edgeV] above the first row of a section. Full-width section
 * headers get no offsets, and each cell keeps the same width.
 */
class GridSectionAverageGapItemDecoration(
    gapH: Float, gapV: Float, edgeH: Float, edgeV: Float
) : RecyclerView.ItemDecoration() {
    private val gapH = DensityUtils.dp2px(gapH)
    private val gapV = DensityUtils.dp2px(gapV)
    private val edgeH = DensityUtils.dp2px(edgeH)
    private val edgeV = DensityUtils.dp2px(edgeV)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spans = lm.spanCount
        val lookup = lm.spanSizeLookup
        if (lookup.getSpanSize(position) == spans) return
        val column = lookup.getSpanIndex(position, spans)
        // Every cell takes the same share of the row's total horizontal space.
        val share = (2 * edgeH + (spans - 1) * gapH) / spans
        var left = edgeH
        for (i in 0 until column) left = gapH - (share - left)
        outRect.left = left
        outRect.right = share - left
        var first = position
        while (first > 0 && lookup.getSpanSize(first - 1) != spans) first--
        outRect.top = if (position - first < spans) edgeV else 0
        outRect.bottom = gapV
    }
}
