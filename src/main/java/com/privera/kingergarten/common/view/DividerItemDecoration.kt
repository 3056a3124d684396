/*
 * Adds a gap of space pixels above every item except the first, and also the second when
 * isHaveHeader is set, then paints a coloured bar at the bottom of that gap. getItemOffsets and
 * onDraw skip the same adapter positions, so a bar is only drawn where a gap was reserved. The bar
 * spans the parent's width minus its padding and the two margins. It stays inside the gap only
 * when dividerHeight is no more than space.
 */
package com.privera.kingergarten.common.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val space: Float = 0f,
    private val dividerHeight: Float = 1f,
    private val leftMargin: Float = 0f,
    private val rightMargin: Float = 0f,
    private val isHaveHeader: Boolean = false,
    @ColorInt color: Int = Color.GRAY
) : RecyclerView.ItemDecoration() {

    /**
     * The paint is anti-aliased, and its colour is set once in init from the constructor argument.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        dividerPaint.color = color
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        //第一个item不需要分割线
        //在这里设置你需要绘制item之前的间隙，可对某一个item进行设置
        if (parent.getChildAdapterPosition(view) == 0) {
            return
        }
        // With isHaveHeader and space = 20.7f, position 1 gets top 0 and position 2 gets 20,
        // because toInt truncates.
        outRect.top = if (isHaveHeader && parent.getChildAdapterPosition(view) == 1) {
            //如果有头部布局,并且是第一项;将该条目的top设置为0,这样头部布局就不会有间隔
            0
        } else {
            space.toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        if (childCount <= 0) {
            return
        }

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)

            val childAdapterPosition = parent.getChildAdapterPosition(child)
            //第一个item不需要绘制分割线
            if (childAdapterPosition == 0) {
                continue
            }
            //头布局不绘制分割线
            if (isHaveHeader && childAdapterPosition == 1) {
                continue
            }
            //在这里绘制你需要绘制item间的间隙，并给你的间隙设置颜色或者图片。
            val urtX = child.top - dividerHeight//设置绘制View顶部距离父容器顶部的距离
            val leftX = parent.paddingLeft + leftMargin//左边距距离父容器左侧
            // The horizontal extent is the parent's inner width shrunk by leftMargin and
            // rightMargin.
            val rightX = parent.width - parent.paddingRight - rightMargin//右边距
            val bottomY = child.top.toFloat()//底边距距离分割线的距离

            c.drawRect(leftX, urtX, rightX, bottomY, dividerPaint)//绘制距离
        }
    }

}
