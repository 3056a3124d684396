/*
 * Animates the widths of a horizontal, centered row of dot views, which are this layout's
 * children; this class never adds them itself. setLarge widens the dot at an index to 14 dp and
 * records that index as the current position, while setSmall returns a dot to sliderWidth. Each
 * call starts a 200 ms animation at once and keeps its AnimatorSet in largeSet or smallSet for
 * subclasses. Subclasses keep count and position in step through the setters and decide in
 * onPositionChanged which dot to widen and which to shrink.
 */
package com.privera.kingergarten.common.view.indicator

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/**
 * A row of banner dots (BannerItemView) where the current page's dot is stretched; subclasses
 * follow their banner and call onPositionChanged.
 */
abstract class BannerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    protected var largeSet: AnimatorSet? = null
    protected var smallSet: AnimatorSet? = null
    protected var tempLeavePosition = 0
    protected var sliderAlign = BannerItemView.LOCATION_CENTER
    protected var sliderWidth = dp(6)
    protected var sliderHeight = dp(6)
    protected var dashGap = dp(4)
    private val largeWidth = dp(14)
    private var count = 0
    private var position = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    abstract fun onPositionChanged(last: Int, current: Int)

    /** Stretches the dot at position. */
    fun setLarge(position: Int) {
        largeSet = resize(position, largeWidth)
        this.position = position
    }

    /** Shrinks the dot at position back. */
    fun setSmall(position: Int) {
        smallSet = resize(position, sliderWidth)
    }

    private fun resize(index: Int, toWidth: Int): AnimatorSet? {
        // An index with no child, or a child without layout params, yields null and no animation.
        val view = getChildAt(index) ?: return null
        val params = view.layoutParams ?: return null
        return AnimatorSet().apply {
            play(ValueAnimator.ofInt(params.width, toWidth).apply {
                addUpdateListener {
                    // Each frame writes the width back by reassigning layoutParams, which requests
                    // a new layout of the row.
                    params.width = it.animatedValue as Int
                    view.layoutParams = params
                }
            })
            duration = 200
            start()
        }
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()
}
