/*
 * A ViewPager whose touch handling can be switched off. When scrollable is false, or when it sits
 * on item 0 with no child views, it neither intercepts nor consumes touches, so they pass on to
 * parent views.
 */
package com.privera.kingergarten.common.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 *
 * Description:  Banner-Item容器
 *
 */
class BannerViewPager : ViewPager {

    /**
     * CommonBanner turns this off for a single image or when swiping is disabled; it affects only
     * touches, not setCurrentItem calls.
     */
    var scrollable = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) {
            if (currentItem == 0 && childCount == 0) {
                // 处于位置0 且无子项, 默认不处理该事件
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) {
            if (currentItem == 0 && childCount == 0) {
                // 处于位置0 且无子项, 默认不处理该事件
                false
            } else {
                super.onTouchEvent(ev)
            }
        } else {
            false
        }
    }

}
