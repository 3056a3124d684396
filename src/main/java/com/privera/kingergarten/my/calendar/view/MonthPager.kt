/*
 * A month pager that can be frozen. While scrollable is false, both touch hooks return false, so
 * the pager neither intercepts nor handles a swipe. CENTER_POSITION is the position the adapter
 * treats as the current month, with room for 1000 earlier and 999 later months.
 */
package com.privera.kingergarten.my.calendar.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** The pager of the sign-in calendar's month pages. */
class MonthPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var scrollable = true

    interface OnPageChangeListener : ViewPager.OnPageChangeListener

    fun setViewHeight(height: Int) {
        // Reassigning layoutParams, instead of only editing them, makes the view lay itself out
        // again with the new height.
        layoutParams = layoutParams?.apply { this.height = height }
    }

    /** false: the pages do not follow swipes. */
    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    companion object {
        const val CENTER_POSITION = 1000
    }
}
