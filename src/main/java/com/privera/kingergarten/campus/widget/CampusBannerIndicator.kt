/*
 * Draws one slider item per real banner page and keeps the highlighted item in step with the
 * banner's selected page. setUpWithBanner rebuilds the child views, stores the banner and
 * registers an inner page listener. Each onPageSelected passes the remembered previous page
 * (tempLeavePosition) and the new page to onPositionChanged, which makes the new item large and
 * the old one small. The banner is stored only when its adapter has at least two real items, so
 * with fewer items no indicator is built.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.privera.kingergarten.campus.adapter.CampusBannerImageAdapter
import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.privera.kingergarten.common.view.indicator.BannerIndicator
import com.privera.kingergarten.common.view.indicator.BannerItemView
import com.privera.kingergarten.framework.logger.Logger
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class CampusBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerIndicator(context, attrs, defStyleAttr) {

    /**
     * Set only by setUpWithBanner after its checks pass; while it is null, onPositionChanged does
     * nothing.
     */
    private var banner: Banner<CampusBannerBean, CampusBannerImageAdapter>? = null
    /**
     * One listener instance is reused; each successful setUpWithBanner adds it to the banner
     * passed in.
     */
    private val pageChangeListener = PageChangeListener()

    companion object {
        private const val LOG_TAG = "校园轮播图 -- indicator"
    }

    /**
     * last is the page being left and current the page selected; for example, moving from page 2
     * to page 0 with realCount 3 makes item 0 large and item 2 small.
     */
    override fun onPositionChanged(last: Int, current: Int) {
        val _banner = banner
        if (_banner != null) {
            // Positions below zero or past the adapter's last real item are ignored, and so is a
            // repeat of the current position, so no animation starts for them.
            if (current < 0 || current >= _banner.adapter.realCount) {
                return
            }
            if (last == current) {
                return
            }
            // Any large or small animation still running is ended before the new pair starts, so a
            // new change never begins while the previous one is partway through.
            val large = largeSet
            if (large != null && large.isRunning) {
                large.end()
            }
            val small = smallSet
            if (small != null && small.isRunning) {
                small.end()
            }
            setLarge(current)
            setSmall(last)
        }
    }

    /**
     * removeAllViews runs before the checks, so a null banner, a missing adapter or fewer than two
     * real items leaves the indicator with no items.
     */
    fun setUpWithBanner(banner: Banner<CampusBannerBean, CampusBannerImageAdapter>?) {
        Logger.debug(LOG_TAG, "setUpWithBanner")
        removeAllViews()
        if (banner == null || banner.adapter == null || banner.adapter.realCount < 2) {
            return
        }
        this.banner = banner
        setCount(banner.adapter.realCount)
        setPosition(0)
        // Reset so that the first onPageSelected is treated as leaving page 0.
        tempLeavePosition = 0
        val count: Int = banner.adapter.realCount
        if (count > 0) {
            for (i in 0 until count) {
                val view = BannerItemView(context, sliderAlign)
                val params = LinearLayout.LayoutParams(sliderWidth, sliderHeight)
                // Every item after the first gets dashGap as its left margin; for example, three
                // items get gaps only before items 1 and 2.
                if (i > 0) {
                    params.setMargins(dashGap, 0, 0, 0)
                    view.alpha = 1f
                } else {
                    params.setMargins(0, 0, 0, 0)
                    view.alpha = 1f
                }
                view.layoutParams = params
                addView(view)
                setLarge(0)
            }
        }
        // The listener is added only after the items exist, so the first page change has views to
        // resize.
        banner.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * 页面滚动监听器
     */
    inner class PageChangeListener : OnPageChangeListener {
        /**
         * The selected page is remembered so the next selection knows which item to shrink.
         */
        override fun onPageSelected(position: Int) {
            onPositionChanged(tempLeavePosition, position)
            tempLeavePosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }
    }
}
