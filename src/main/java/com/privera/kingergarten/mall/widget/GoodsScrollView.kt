/*
 * Extends NestedScrollView so that one outside listener can watch scrolling. Each over-scroll and
 * each scroll-position change is handled by the base class first. It is then passed on unchanged
 * to the registered OnScrollListener, if there is one.
 */
package com.privera.kingergarten.mall.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class GoodsScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Holds at most one listener. While it is null, callbacks are not passed on.
     */
    private var scrollListener: OnScrollListener? = null

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        scrollListener?.onOverScrolled(
            scrollX, scrollY, clampedX, clampedY
        )
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        scrollListener?.onScrollChanged(
            left, top, oldLeft, oldTop
        )
    }

    /**
     * Replaces any earlier listener. Passing null stops the forwarding.
     */
    fun setOnScrollListener(onScrollListener: OnScrollListener?) {
        scrollListener = onScrollListener
    }

    interface OnScrollListener {
        fun onOverScrolled(
            scrollX: Int,
            scrollY: Int,
            clampedX: Boolean,
            clampedY: Boolean
        )

        fun onScrollChanged(
            left: Int, top: Int, oldLeft: Int, oldTop: Int
        )
    }

}
