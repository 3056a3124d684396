/*
 * Draws a vertical timeline of logistics statuses to the left of each RecyclerView row.
 * getItemOffsets reserves offset pixels above and to the left of every row. onDraw fills the
 * background, then for each visible child draws a connecting line, a node circle and the status
 * text of the matching LogisticsBean. The times list must match the adapter positions one for one.
 */
package com.privera.kingergarten.mall.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.LogisticsBean

class TimeItemDecoration(
    private var times: List<LogisticsBean>,
) : RecyclerView.ItemDecoration() {

    /**
     * All sizes are converted from dp to pixels once, when the decoration is built.
     */
    private var offset = DensityUtils.dp2px(120f)
    private var circleRadius = DensityUtils.dp2px(10f)
    private var nodeSize = DensityUtils.dp2px(50f)
    private var timeWidth = DensityUtils.dp2px(120f)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lineGap = DensityUtils.dp2px(12f)

    init {
        paint.color = Color.GRAY
        paint.textSize = DensityUtils.sp2px(AppProviders.getApplication(), 16f)
        // Right alignment makes each label end at the x given to drawText, so status text extends
        // leftwards from just left of the node.
        paint.textAlign = Paint.Align.RIGHT
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = offset
        outRect.left = offset
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        canvas.save()
        // onDraw runs before the rows are drawn, so this fill lies beneath them.
        canvas.drawColor(parent.resources.getColor(R.color.chn_color_ffffff))
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i)
                // The timeline sits 30 pixels left of the reserved left inset. If offset were 360
                // pixels, lineX would be 330.
                val lineX: Int = offset - 30
                val lineY: Int = childAt.top
                val topY = lineY - lineGap
                paint.color = Color.GRAY

                // The first visible child gets no line, so each line joins a node to the row above
                // it. topY, lineGap pixels above the row top, is both the upper end of the line
                // and the top of the circle.
                if (i != 0) {
                    canvas.drawLine(
                        lineX.toFloat(), lineY.toFloat(), lineX
                            .toFloat(), topY.toFloat(), paint
                    )
                }

                val index: Int =
                    parent.getChildAdapterPosition(childAt)
                if (index == RecyclerView.NO_POSITION) continue

                // Every adapter position must fall within times; a child with no position
                // (RecyclerView.NO_POSITION) was skipped above.
                val bean = times[index]
                val rect = Rect(
                    lineX - nodeSize / 2, topY, lineX + nodeSize / 2, topY + nodeSize
                )

                canvas.drawCircle(
                    lineX.toFloat(), (topY + circleRadius).toFloat(), circleRadius.toFloat(), paint
                )
                canvas.drawText(
                    bean.status, (lineX - nodeSize / 2 - 10).toFloat(), (topY + nodeSize / 2).toFloat(), paint
                )
            }
        }
        canvas.restore()
    }
}
