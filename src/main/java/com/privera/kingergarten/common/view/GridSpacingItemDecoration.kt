/*
 * Gives each grid cell left and right offsets based on its column, so every column gets the same
 * total width and the gaps between neighbours add up to spacing. includeEdge adds spacing on the
 * outer left and right edges, above the first row and below every row. By default there are 4
 * columns, and the spacing is the size_10dp dimension read from the application's resources.
 */
package com.privera.kingergarten.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.base.AppProviders

/**
 * 网格布局的边距
 */
class GridSpacingItemDecoration(
    private val spanCount: Int = 4,
    private val spacing: Int = AppProviders.application.resources.getDimensionPixelSize(R.dimen.size_10dp),
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) //获取它的位置

        // The column is taken as position modulo spanCount, so every item is assumed to take one
        // span.
        val column = position % spanCount // 获取他在第几列
        // With spanCount 4 and spacing 10, column 0 gets left 10 and right 2, and column 1 gets
        // left 8 and right 5. The 2 + 8 between them adds up to 10.
        if (includeEdge) {
            //左边距
            outRect.left = spacing - column * spacing / spanCount
            //右边距
            outRect.right = (column + 1) * spacing / spanCount

            // Only the first row gets a top margin, and every row gets a bottom one, so rows end
            // up spacing apart.
            if (position < spanCount) {// 顶部边距
                outRect.top = spacing
            }

            outRect.bottom = spacing// 底边距
        } else {
            //左边距
            outRect.left = column * spacing / spanCount
            //右边距
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Without edges, column 0 gets left 0 and right 8, and every row after the first gets
            // a top gap.
            if (position >= spanCount) {// 顶部边距
                outRect.top = spacing
            }

        }
    }


}
