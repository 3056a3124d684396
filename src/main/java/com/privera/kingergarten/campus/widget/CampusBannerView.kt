/*
 * Shows a looping image carousel of CampusBannerBean items with a custom indicator, and opens an
 * item's jump link when it is tapped. The constructor inflates the layout, finds the Banner and
 * the CampusBannerIndicator, and configures the banner with an adapter, a gallery effect, a 4000
 * ms loop time and this view as its click listener. setBannerData then stores the list, passes it
 * to the banner and rebuilds the indicator, and it hides the whole view for null or empty data.
 * Clicks are guarded by a clicked flag that a Handler clears 500 ms later, and also by
 * ClickUtils.isFastClick.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusBannerImageAdapter
import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.privera.kingergarten.common.third.skip.SkipHelper
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class CampusBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), OnBannerListener<CampusBannerBean> {

    /**
     * Kept so that clicks can look up items by position; it stays null until setBannerData gets a
     * non-empty list.
     */
    private var bannerList: List<CampusBannerBean>? = null
    private var adapter: CampusBannerImageAdapter? = null
    private var banner: Banner<CampusBannerBean, CampusBannerImageAdapter>? = null
    private var indicator: CampusBannerIndicator? = null
    /**
     * True from a handled click until resetClick runs 500 ms later; any click in that window is
     * ignored.
     */
    private var clicked = false


    init {
        inflate(context, R.layout.campus_fragment_view_banner_layout, this)
        banner = findViewById(R.id.campus_banner)
        indicator = findViewById(R.id.campus_bannerIndicator)
        setupBanner()
    }

    private fun setupBanner() {
        if (banner != null) {
            // init runs before any setBannerData, so bannerList is still null here; the real data
            // reaches the banner later through setDatas.
            adapter = CampusBannerImageAdapter(bannerList)
            banner?.apply {
                setAdapter(this@CampusBannerView.adapter, true)
                setBannerGalleryEffect(10, 10)
                setLoopTime(4000)
                // The banner's built-in indicator is removed so that only the
                // CampusBannerIndicator is shown.
                removeIndicator()
                setOnBannerListener(this@CampusBannerView)
            }
        }
    }

    private fun updateIndicator() {
        val _indicator = indicator
        if (_indicator != null) {
            // The indicator is shown only for two or more items, which matches setUpWithBanner
            // building nothing below two.
            if (bannerList != null && bannerList!!.size > 1) {
                _indicator.visibility = View.VISIBLE
                _indicator.setUpWithBanner(banner)
            } else {
                _indicator.visibility = View.GONE
            }
        }
    }

    fun clear() {

    }

    /**
     * The position is checked against bannerList before the clicked flag is set, so an
     * out-of-range tap neither navigates nor blocks later taps.
     */
    override fun OnBannerClick(data: CampusBannerBean?, position: Int) {
        val list = bannerList ?: return
        if (list.isEmpty() || list.size <= position) {
            return
        }
        val item = bannerList!![position]
        if (clicked) {
            return
        }
        if (ClickUtils.isFastClick()) {
            return
        }
        // The flag is set before navigating, so a second tap during the jump is ignored.
        clicked = true
        Logger.info("首页banner点击", "arouter跳转以前")
        // 点击事件
        if (!TextUtils.isEmpty(item.jumpUrl)) {
            SkipHelper.getLazyInstance().helpSkip(context, item.jumpUrl)
        }
        // The reset is posted through a Handler bound to the calling thread's looper and runs 500
        // ms later.
        val handler = Handler()
        handler.postDelayed({ resetClick(this@CampusBannerView) }, 500)
        Logger.info("首页banner点击", "arouter跳转以后")
    }

    private fun resetClick(masterPagerView: CampusBannerView) {
        masterPagerView.setClick(false)
    }

    fun isClicked(): Boolean = clicked

    fun startAutoLoop() {
        banner?.start()
    }

    fun stopAutoLoop() {
        banner?.stop()
    }

    fun setBannerData(data: List<CampusBannerBean>?) {
        // If the banner view was not found, the data is dropped and the view is hidden.
        if (data == null || data.isEmpty() || banner == null) {
            visibility = View.GONE
            return
        }
        bannerList = data
        visibility = View.VISIBLE
        banner?.setDatas(data)
        updateIndicator()
    }

    fun setClick(click: Boolean) {
        this.clicked = click
    }

}
