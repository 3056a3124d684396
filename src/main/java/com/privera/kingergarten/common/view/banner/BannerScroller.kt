/*
 * A Scroller that ignores any duration passed to startScroll and always animates over
 * scrollDuration milliseconds, so ViewPager page changes take a fixed time chosen by CommonBanner.
 */
package com.privera.kingergarten.common.view.banner

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 *
 * Description:  自定义Banner-Scroller
 *
 */
class BannerScroller : Scroller {

    /**
     * The default of 800 ms is read on each startScroll call, so a change applies from the next
     * scroll on.
     */
    var scrollDuration = 800

    constructor(context: Context) : super(context)

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

    constructor(
        context: Context,
        interpolator: Interpolator,
        flywheel: Boolean
    ) : super(context, interpolator, flywheel)

}
