/*
 * Measures a grid whose size is the total of all its items, so the RecyclerView wraps every row
 * rather than a visible window. onMeasure asks measureItem for each adapter position in turn.
 * measureItem gets a bound view from the recycler, measures it against the parent's specs minus
 * padding, writes its size with margins into the shared measuredSize array, and recycles the view.
 * onMeasure then adds up one item per row or column and reports that sum unless a spec is EXACTLY.
 */
package com.privera.kingergarten.home.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullyGridLayoutManager : GridLayoutManager {
    /**
     * Scratch array reused for every item: index 0 holds the width and index 1 the height, both
     * including margins.
     */
    private val measuredSize = IntArray(2)
    val scratchState = RecyclerView.State()

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context, spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout)

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        //宽高的测量值
        val specHeightSize = View.MeasureSpec.getSize(heightSpec)
        val specWidthSize = View.MeasureSpec.getSize(widthSpec)
        var width = 0
        var height = 0
        val total = itemCount
        val count = spanCount
        if (total > 0) {
            for (i in 0 until total) {
                measureItem(
                    recycler,
                    i,
                    widthSpec,
                    heightSpec,
                    measuredSize
                )
                if (orientation == HORIZONTAL) {
                    // In a horizontal grid each group of spanCount positions forms one column, so
                    // only its first item adds width, while the height is taken from item 0 alone.
                    if (i % count == 0) {
                        //我们认为只要宽度是横向滚动布局，只要宽度不要重复的累加计算
                        width += measuredSize[0]
                    }
                    if (i == 0) {
                        //我们认为只要高度是竖直布局，只要高度不要重复的累加计算
                        height = measuredSize[1]
                    }
                } else {
                    // In a vertical grid rows start at positions 0, spanCount, 2*spanCount and so
                    // on, so with 7 items and spanCount 3 the heights of items 0, 3 and 6 are
                    // summed, and each row's height is its first item's.
                    if (i % count == 0) {
                        height += measuredSize[1]
                    }
                    if (i == 0) {
                        width = measuredSize[0]
                    }
                }
            }
        }
        // An EXACTLY spec wins over the summed size; for AT_MOST or UNSPECIFIED the summed size is
        // reported as is, without clamping it to the spec size.
        setMeasuredDimension(
            if (widthMode != View.MeasureSpec.EXACTLY) width else specWidthSize,
            if (heightMode != View.MeasureSpec.EXACTLY) height else specHeightSize
        )
    }

    private fun measureItem(
        recycler: RecyclerView.Recycler,
        position: Int,
        widthSpec: Int,
        heightSpec: Int,
        dims: IntArray
    ) {
        if (position < itemCount) {
            try {
                //走到这里会检查回收池里是否有view，如果有就会调用bindViewHolder去绑定view，没有的话，就回重新创建view，然后去绑定viewHolder，如果绑定的viewHolder里面有OnBindViewHolder的回调，那么就会触发对应的逻辑，只是相当于会多绑定执行一次
                val view = recycler.getViewForPosition(position)

                // getChildMeasureSpec combines the parent spec, the padding and the child's layout
                // param, so MATCH_PARENT children fill the parent size less padding and
                // WRAP_CONTENT children are capped by it.
                val p = view.layoutParams as RecyclerView.LayoutParams
                //宽的布局参数,涉及到是否换行的问题
                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    paddingLeft + paddingRight,
                    p.width
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    paddingTop + paddingBottom,
                    p.height
                )
                view.measure(childWidthSpec, childHeightSpec)
                dims[0] = view.measuredWidth + p.leftMargin + p.rightMargin
                dims[1] = view.measuredHeight + p.bottomMargin + p.topMargin
                // Returning the view to the pool lets the next getViewForPosition call reuse it
                // instead of creating a new one.
                recycler.recycleView(view)
            } catch (e: Exception) {
                // On an exception the stack trace is printed and dims keeps whatever the previous
                // item wrote, so onMeasure uses those values for this position.
                e.printStackTrace()
            }
        }
    }
}
