/*
 * Shows a looping image carousel: URLs given to addImages or setImages become pages when start
 * runs, which builds the page views, attaches the adapter and starts the auto-play timer. For more
 * than one image the page list holds count + 2 views, with a copy of the last image at index 0 and
 * of the first at index count + 1. onPageScrollStateChanged jumps without animation from those
 * copies to the matching real page, so swiping seems endless. toRealPosition maps pager indices
 * back to image indices for dots, listeners and clicks, and AutoPlayRunnable advances the pager
 * every delayTime ms unless a finger is down.
 */
package com.privera.kingergarten.common.view.banner

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import image.loadImage
import com.privera.kingergarten.common.R
import com.privera.kingergarten.framework.image.glide.ImageLoader
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils

/**
 * 通用Banner控件
 */
class CommonBanner : FrameLayout, ViewPager.OnPageChangeListener {

    /**
     * Number of image URLs, not of pager pages; when count > 1 the pager holds count + 2 pages
     * because of the two wrap copies.
     */
    var count: Int = 0
    /**
     * A pager index that includes the wrap copies, so it ranges over 0..count + 1; onPageSelected
     * and AutoPlayRunnable both write it.
     */
    var currentItem: Int = 0
    private var scroller: BannerScroller? = null
    private var adapter: BannerPagerAdapter? = null
    private var viewPager: BannerViewPager? = null
    private var indicatorLayout: LinearLayout? = null
    private var itemClickListener: OnBannerItemClickListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Milliseconds between auto-play page changes, also the wait after a touch is released.
     */
    var delayTime: Int = 4000
    /**
     * Copied into the scroller only by injectScroller during construction, so changing it later
     * does not alter the scroll duration.
     */
    var scrollTime: Int = 1000
    var autoPlay: Boolean = true
    var isScroll: Boolean = true
    private val handler = TaskHandler()
    private val autoPlayRunnable: Runnable = AutoPlayRunnable(this)

    private var mContext: Context? = null
    private var imageUrls: ArrayList<String>? = null
    /**
     * Page views in pager order; the adapter takes its page count and its pages straight from this
     * list.
     */
    private var imageViews: ArrayList<View>? = null
    /**
     * One dot per image URL, built by updateIndicators and recoloured in onPageSelected.
     */
    private var indicatorViews: ArrayList<ImageView>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.mContext = context
        this.imageUrls = ArrayList()
        this.imageViews = ArrayList()
        this.indicatorViews = ArrayList()
        initView(context, attrs)
    }

    /**
     * 向父容器中填充子视图, 对子视图进行处理.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        imageViews!!.clear()
        val inflate = LayoutInflater.from(context).inflate(R.layout.common_banner_layout, this, true)
        viewPager = inflate.findViewById(R.id.banner_viewpager)
        indicatorLayout = inflate.findViewById(R.id.banner_indicator)
        injectScroller()
    }

    /**
     * Replaces ViewPager's private mScroller field by reflection so page changes use
     * BannerScroller's fixed duration; if the field cannot be found or set, the error is logged
     * and the pager keeps its own scroller.
     */
    private fun injectScroller() {
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            scroller = BannerScroller(viewPager!!.context)
            scroller!!.scrollDuration = scrollTime
            mScroller.set(viewPager, scroller)
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }

    }

    /**
     * Starts on index 1, the first real image when wrap copies exist. The adapter and the page
     * listener are attached only on the first call; later calls just notify the adapter, whose
     * POSITION_NONE makes the pager rebuild every page from imageViews.
     */
    private fun setupViewPager() {
        currentItem = 1
        if (adapter == null) {
            adapter = BannerPagerAdapter()
            viewPager?.addOnPageChangeListener(this)
            viewPager?.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
        viewPager?.isFocusable = true
        viewPager?.setCurrentItem(currentItem)
        // Swiping is off for a single image, where there are no wrap copies to jump between.
        viewPager?.scrollable = isScroll && count > 1
        if (imageViews != null && imageViews!!.size > 1 && autoPlay) {
            startAutoPlay()
        }
    }

    /**
     * Removing first keeps at most one tick pending, so repeated calls, such as one on every touch
     * release, don't stack timers.
     */
    private fun startAutoPlay() {
        handler.removeCallbacks(autoPlayRunnable)
        handler.postDelayed(autoPlayRunnable, delayTime.toLong())
    }

    private fun stopAutoPlay() {
        handler.removeCallbacks(autoPlayRunnable)
    }

    /**
     * Rebuilds the dot row from scratch: hidden for zero or one URL, otherwise one 7 dp dot per
     * URL with a 5 dp right margin, the first one highlighted.
     */
    private fun updateIndicators() {
        val boxIndicator = indicatorLayout
        val boxIndicatorViews = indicatorViews
        if (boxIndicator == null || boxIndicatorViews == null) {
            return
        }
        boxIndicator.removeAllViews()
        boxIndicatorViews.clear()
        if (imageUrls == null || imageUrls!!.size <= 1) {
            boxIndicator.visibility = View.GONE
            return
        }
        if (boxIndicator.visibility == View.GONE) {
            boxIndicator.visibility = View.VISIBLE
        }

        for (i in imageUrls!!.indices) {
            val imageView = ImageView(context)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            params.rightMargin = DensityUtils.dpToPx(context, 5.0f)
            params.height = DensityUtils.dpToPx(context, 7.0f)
            params.width = DensityUtils.dpToPx(context, 7.0f)
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.common_shape_bg_radius_45_fd8a6b)
            } else {
                imageView.setBackgroundResource(R.drawable.common_shape_bg_radius_45_ebebeb)
            }
            boxIndicator.addView(imageView, params)
            boxIndicatorViews.add(imageView)
        }
    }

    /**
     * 向条目视图中填充子视图.
     * @param list 图片链接
     */
    private fun setImageList(list: List<String>?) {
        // With one URL a single page is made and no wrap copies; with n > 1 URLs pages 0..n+1 are
        // made. Example for n = 3: indices 0..4 get list[2], list[0], list[1], list[2], list[0].
        if (list == null || list.isEmpty()) {
            return
        }
        if (list.size == 1) {
            indicatorLayout?.removeAllViews()
            val bannerItemImg = BannerItemImg(context)
            val imageView = bannerItemImg.imageView
            imageViews?.add(bannerItemImg)
            imageView?.let { it.loadImage(list[0]) }
        } else {
            // Relies on count equalling list.size, which addImages and setImages keep true.
            for (i in 0..count + 1) {
                val bannerItemImg = BannerItemImg(context)
                val imageView = bannerItemImg.imageView
                updateIndicators()
                val url: String
                if (i == 0)
                    url = list[count - 1]
                else if (i == count + 1)
                    url = list[0]
                else
                    url = list[i - 1]
                imageViews?.add(bannerItemImg)
                if (imageView != null) {
                    imageView.loadImage(url)
                }
            }
        }
    }

    /**
     * Pauses auto-play when a touch goes down and restarts the full delay on release, cancel or
     * outside, before the pager sees the event; the event is always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && autoPlay) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> stopAutoPlay()
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> startAutoPlay()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Stops auto-play, clears each page view through ImageLoader, then empties the page list and
     * notifies the adapter so the pager drops its pages.
     */
    fun recycle() {
        handler.removeCallbacks(autoPlayRunnable)
        if (imageViews != null && imageViews!!.size > 0) {
            for (view in imageViews!!) {
                ImageLoader.clearView(context, view)
            }
            imageViews!!.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Creates the transformer through its no-argument constructor with reversed drawing order; if
     * that fails, only a log line is written and the banner is returned unchanged.
     */
    fun setPageTransformerClass(transformerClass: Class<out ViewPager.PageTransformer>): CommonBanner {
        try {
            val transformer = transformerClass.newInstance()
            setPageTransformer(true, transformer)
        } catch (e: Exception) {
            Log.e("CommonBanner", "Please set the PageTransformer class")
        }

        return this
    }

    /**
     * 此方法应该在start方法之前.
     * StartPoint > addImages() setOffscreenLimit() setPageTransformer() > start()
     */
    fun addImages(imageUrls: List<String>): CommonBanner {
        if (this.imageUrls != null) {
            this.imageUrls!!.addAll(imageUrls)
            count = this.imageUrls!!.size
        }
        return this
    }

    fun setOffscreenLimit(limit: Int): CommonBanner {
        viewPager?.offscreenPageLimit = limit
        return this
    }

    fun setPageTransformer(
        reverseDrawingOrder: Boolean,
        transformer: ViewPager.PageTransformer
    ): CommonBanner {
        viewPager?.setPageTransformer(reverseDrawingOrder, transformer)
        return this
    }

    /**
     * The outside listener is told first. When the pager stops on a wrap copy, or a drag begins on
     * one, it jumps without animation to the real page with the same image: 0 goes to count, count
     * + 1 goes to 1. With count = 3, settling on 4 jumps to 1.
     */
    override fun onPageScrollStateChanged(state: Int) {
        pageChangeListener?.onPageScrollStateChanged(state)
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> if (currentItem == 0) {
                viewPager?.setCurrentItem(count, false)
            } else if (currentItem == count + 1) {
                viewPager?.setCurrentItem(1, false)
            }
            ViewPager.SCROLL_STATE_DRAGGING -> if (currentItem == count + 1) {
                viewPager?.setCurrentItem(1, false)
            } else if (currentItem == 0) {
                viewPager?.setCurrentItem(count, false)
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        pageChangeListener?.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels)
    }

    /**
     * Records the pager index and lights the dot whose index equals the real position; with count
     * = 3, selecting index 4 lights dot 0 and greys the rest.
     */
    override fun onPageSelected(position: Int) {
        currentItem = position
        pageChangeListener?.onPageSelected(toRealPosition(position))
        val realPosition = toRealPosition(position)
        val indicatorLen = if (indicatorViews == null) 0 else indicatorViews!!.size
        for (i in 0 until indicatorLen) {
            if (realPosition == i) {
                indicatorViews?.get(i)?.setBackgroundResource(R.drawable.common_shape_bg_radius_45_fd8a6b)
            } else {
                indicatorViews?.get(i)?.setBackgroundResource(R.drawable.common_shape_bg_radius_45_ebebeb)
            }
        }
    }

    /**
     * setImageList appends to imageViews, so this expects an empty page list; setImages clears it
     * before calling here.
     */
    fun start(): CommonBanner {
        setImageList(imageUrls)
        setupViewPager()
        return this
    }

    /**
     * Subtracts one to skip the leading copy, then wraps with modulo; Kotlin's % keeps the sign,
     * so a negative result gets count added back. With count = 3: 0 gives -1 + 3 = 2, 2 gives 1, 4
     * gives 0. Returns 0 when count is 0.
     */
    fun toRealPosition(position: Int): Int {
        val i = if (count != 0) (position - 1) % count else 0
        return if (i < 0) i + count else i
    }

    /**
     * 如果想动态刷新ImageView的数据, 可最终调用此方法
     * @param imageUrls 图片链接
     */
    fun setImages(imageUrls: List<String>) {
        this.imageUrls?.let {
            it.clear()
            it.addAll(imageUrls)
            count = it.size
        }
        imageViews?.clear()
        indicatorViews?.clear()
        start()
    }

    /**
     *
     * Description:  自动轮播Runnable
     *
     */
    class AutoPlayRunnable(private val banner: CommonBanner) : Runnable {
        /**
         * Steps to the next pager index with currentItem % (count + 1) + 1. With count = 3: 1→2,
         * 2→3, 3→4 animated; from 4 the result is 1, set without animation and followed at once by
         * another tick that animates to 2. With one image or autoPlay off, the runnable is not
         * posted again.
         */
        override fun run() {
            if (banner.count > 1 && banner.autoPlay) {
                banner.currentItem = banner.currentItem % (banner.count + 1) + 1
                if (banner.currentItem == 1) {
                    banner.viewPager!!.setCurrentItem(banner.currentItem, false)
                    banner.handler.post(this)
                } else {
                    banner.viewPager!!.setCurrentItem(banner.currentItem)
                    banner.handler.postDelayed(this, banner.delayTime.toLong())
                }
            }
        }
    }

    /**
     *
     * Description:  Banner轮播项页卡适配器
     *
     */
    inner class BannerPagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return imageViews?.size ?: 0
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which
         * setImages and recycle need after replacing the list.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Adds the stored view itself, so each view can be in the container only once. A click
         * handler is attached only if a listener exists at this moment, and it reports the real
         * position: index 0 reports count - 1.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(imageViews?.get(position))
            imageViews?.get(position)?.let { view ->
                if (itemClickListener != null) {
                    view.setOnClickListener {
                        itemClickListener!!.onItemClick(toRealPosition(position))
                    }
                }
            }
            // 返回已添加的页视图, 与 isViewFromObject 对应
            return imageViews?.get(position) ?: super.instantiateItem(container, position)
        }
    }

    companion object {
        const val TAG = "CommonBanner"
    }
}
