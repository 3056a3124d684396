/*
 * Wraps a ViewPager2 and decides, move by move, whether the parent may take the touch gesture.
 * This lets a pager nested in another scrolling view swipe its own pages but pass the gesture on
 * at its ends or across its axis. onFinishInflate finds the pager among the direct children and
 * fails without one. onInterceptTouchEvent records the down point. On each move it compares the
 * travel on both axes and calls the handler for the pager's orientation. That handler lets the
 * parent intercept when the drag runs across the axis or beyond the first or last page, and blocks
 * it otherwise. Up and cancel give interception back to the parent.
 */
package com.privera.kingergarten.common.view.picture

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null
    private var downX = 0
    private var downY = 0
    /**
     * When true, ACTION_DOWN still lets the parent intercept. When false, the parent is blocked
     * from the very start of the gesture.
     */
    private var disallowIntercept = true

    fun setDisallowIntercept(disallowParentInterceptDownEvent: Boolean) {
        disallowIntercept = disallowParentInterceptDownEvent
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()

        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)

                if (child is ViewPager2) {
                    viewPager = child
                    break
                }
            }
        }

        // Only direct children are searched, so a ViewPager2 nested deeper still causes this
        // exception.
        if (viewPager == null) throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = viewPager!!
        // A pager with no adapter yet does not count as this case; it goes on through the gesture
        // logic below.
        var isIntercepted = !pager.isUserInputEnabled || (viewPager?.adapter != null && viewPager!!.adapter!!.itemCount <= 1)

        // ViewPager2 不可滑动，或者 Item 不超过 1 个时，不做处理，交给父类默认逻辑
        if (isIntercepted) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point is kept in whole pixels, and every later move is measured from
                // it.
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                if (disallowIntercept) parent.requestDisallowInterceptTouchEvent(false) else parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                // Absolute travel picks the dominant axis. For example, down (100,100) and move
                // (130,110) give disX 30 and disY 10, a horizontal drag.
                val disX = abs(endX - downX)
                val disY = abs(endY - downY)

                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalScroll(endY, disX, disY)
                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalScroll(endX, disX, disY)
                }
            }

            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }

        // The container itself intercepts only as RelativeLayout does by default. Its real work is
        // the parent requests made above.
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleHorizontalScroll(endX: Int, disX: Int, disY: Int) {
        // Without an adapter there are no pages to bound, so no request is made on this move.
        if (viewPager?.adapter == null) {
            return
        }

        val currentItem = viewPager?.currentItem
        val itemCount = viewPager?.adapter!!.itemCount

        // Equal travel on both axes sends no request, so the previous decision stays in force.
        if (disX > disY) {
            // Branches are tried in order, so page 0 takes the first branch even if it is also the
            // last. For example, with itemCount 3, currentItem 2 falls into the last-page branch.
            when (currentItem) {
                0 -> { // 第一页：向右滑动时允许父级拦截
                    if (endX - downX > 0) parent.requestDisallowInterceptTouchEvent(false)
                    else parent.requestDisallowInterceptTouchEvent(true)
                }
                itemCount - 1 -> { // 最后一页：向左滑动时允许父级拦截
                    if (endX - downX < 0) parent.requestDisallowInterceptTouchEvent(false)
                    else parent.requestDisallowInterceptTouchEvent(true)
                }
                else -> { // 中间页：禁止父级拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        } else if (disY > disX) {
            // A mostly vertical drag on a horizontal pager is given to the parent.
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * Mirrors the horizontal case on the y axis. A downward pull on page 0, or an upward push on
     * the last page, goes to the parent, and other vertical drags stay with the pager.
     */
    private fun handleVerticalScroll(endY: Int, disX: Int, disY: Int) {
        if (viewPager?.adapter == null) {
            return
        }

        val currentItem = viewPager?.currentItem
        val itemCount = viewPager?.adapter!!.itemCount

        if (disY > disX) {
            when (currentItem) {
                0 -> {
                    if (endY - downY > 0) parent.requestDisallowInterceptTouchEvent(false)
                    else parent.requestDisallowInterceptTouchEvent(true)
                }
                itemCount - 1 -> {
                    if (endY - downY < 0) parent.requestDisallowInterceptTouchEvent(false)
                    else parent.requestDisallowInterceptTouchEvent(true)
                }
                else -> parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (disX > disY) {
            // A mostly horizontal drag on a vertical pager is given to the parent.
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }
}
