/*
 * Adds per-item offsets so that a grid of spanCount columns gets equal gaps. The left and right
 * insets are split between neighbours, so each column loses the same width.
 */
package com.privera.kingergarten.campus.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.common.base.AppProviders

class GridSpacingItemDecoration(
    // 网格列数，默认为 4 列
    private val spanCount: Int = 4,
    // 间距，默认为 R.dimen.size_10dp 对应的像素值
    private val spacing: Int = AppProviders.getApplication().resources.getDimensionPixelSize(R.dimen.size_10dp),
    // 是否包含边缘间距，默认为 true
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // 获取条目位置
        val column = position % spanCount  // 计算当前是第几列

        // Example with spanCount 4, spacing 40 and edges included: columns 0 to 3 get left/right
        // insets of 40/10, 30/20, 20/30 and 10/40. Every gap therefore sums to 40, and each item
        // gives up 50. Without edges the insets are 0/30, 10/20, 20/10 and 30/0. Integer division
        // truncates, so spacing 10 gives column 1 a left inset of 8.
        if (includeEdge) {
            // 如果包含边缘间距，则左侧等于总间距减去列索引乘以间距的倍数
            outRect.left = spacing - column * spacing / spanCount
            // 右侧等于列索引加1乘以间距的倍数
            outRect.right = (column + 1) * spacing / spanCount
            // 如果是第一行，顶部设置为间距
            if (position < spanCount) {
                outRect.top = spacing
            }
            // 底部始终设置为间距
            outRect.bottom = spacing
        } else {
            // 如果不包含边缘间距，则左侧等于列索引乘以间距的倍数
            outRect.left = column * spacing / spanCount
            // 右侧等于总间距减去列索引加1乘以间距的倍数
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // 如果不是第一行，顶部设置为间距
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
