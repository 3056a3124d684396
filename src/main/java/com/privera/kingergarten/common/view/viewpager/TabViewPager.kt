/*
 * A ViewPager whose swipes are disabled unless canScroll is true, so page changes then come only
 * from code.
 */
package com.privera.kingergarten.common.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class TabViewPager:  ViewPager {

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    var canScroll = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without calling super lets the touch go to other views.
        return if (!canScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (!canScroll) false else super.onTouchEvent(ev)
    }

    /**
     * Every one-argument call jumps to the page without the scroll animation.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
