/*
 * Binds the campus home list, inflating one of four layouts per item type: -1 default, 0 banner
 * carousel, 1 menu view, and 2 an image that opens a route through SkipHelper when tapped. Each
 * banner view bound in convert is recorded in bannerViews under its hashCode. startBanners and
 * stopBanners use that registry to start or stop auto-looping on every recorded carousel at once.
 * A banner leaves the registry when its holder is recycled, and setNewInstance replaces the whole
 * registry before new data is bound.
 */
package com.privera.kingergarten.campus.adapter

import android.util.SparseArray
import android.widget.ImageView
import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.privera.kingergarten.campus.bean.CampusMenuBean
import com.privera.kingergarten.campus.bean.CampusNativeBean
import com.privera.kingergarten.campus.widget.CampusBannerView
import com.privera.kingergarten.campus.widget.CampusMenuView
import com.privera.kingergarten.common.third.skip.SkipHelper
import com.privera.kingergarten.framework.logger.Logger
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CampusAdapter(data: MutableList<CampusNativeBean>) :
    BaseMultiItemQuickAdapter<CampusNativeBean, BaseViewHolder>(data) {

    /**
     * Registry of banner views currently bound, keyed by the view's hashCode. Binding the same
     * view again leaves it with one entry. The field is null only briefly inside resetBannerViews.
     */
    private var bannerViews: SparseArray<CampusBannerView>? = null

    init {
        addItemType(-1, com.privera.kingergarten.campus.R.layout.campus_fragment_item_campus_default)
        addItemType(0, com.privera.kingergarten.campus.R.layout.campus_fragment_item_campus_banner_view)
        addItemType(1, com.privera.kingergarten.campus.R.layout.campus_fragment_item_campus_menu_view)
        addItemType(2, com.privera.kingergarten.campus.R.layout.campus_fragment_item_other_view)
        // The registry is created before the first bind because addBannerView does nothing while
        // it is null.
        resetBannerViews()
    }

    /**
     * Empties and replaces the registry. Until convert registers new banners, startBanners and
     * stopBanners reach no view.
     */
    private fun resetBannerViews() {
        if (null != bannerViews) {
            bannerViews!!.clear()
            bannerViews = null
        }
        bannerViews = SparseArray()
    }

    private fun addBannerView(bannerView: CampusBannerView?) {
        if (null != bannerViews && null != bannerView) {
            try {
                // SparseArray.append falls back to put when the key already exists, so rebinding
                // the same view (same hashCode) replaces its entry instead of adding a second one.
                bannerViews!!.append(bannerView.hashCode(), bannerView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun removeBannerView(bannerView: CampusBannerView?) {
        if (null != bannerViews && null != bannerView) {
            try {
                // Deleting an absent key leaves the SparseArray unchanged, so recycling a banner
                // that was never registered has no effect here.
                bannerViews!!.delete(bannerView.hashCode())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dispatches on item.type. Type -1 and any unknown type reach the else branch and bind
     * nothing, so the view stays as its layout inflated it.
     */
    override fun convert(holder: BaseViewHolder, item: CampusNativeBean) {
        val type = item.type
        when (type) {
            0 -> {
                val bannerView = holder.getView<CampusBannerView>(com.privera.kingergarten.campus.R.id.campus_item_top_banner)
                // The carousel gets this item's banner list first, and is registered afterwards so
                // stopBanners and startBanners can reach it.
                bannerView.setBannerData(item.banner_list as MutableList<CampusBannerBean>)

                addBannerView(bannerView)
            }
            1 -> {
                val menuView = holder.getView<CampusMenuView>(com.privera.kingergarten.campus.R.id.campus_item_top_menu)
                menuView.setData(item.menu_list as MutableList<CampusMenuBean>)
            }
            2 -> {
                val otherView: ImageView = holder.getView(com.privera.kingergarten.campus.R.id.campus_item_other_view)
                // The listener is set on every bind and replaces the one left from the holder's
                // previous item.
                otherView.setOnClickListener {
                    // 路由跳转
                    SkipHelper.getLazyInstance().helpSkip(context, "kingergarten://baby")
                }
            }
            else -> {}
        }
    }

    /**
     * Uses the holder's view type rather than item data, since the holder is being detached from
     * its item. Only banner rows have a carousel to tear down.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder.itemViewType == 0) {
            val bannerView =
                holder.getView<CampusBannerView>(com.privera.kingergarten.campus.R.id.campus_item_top_banner)
            if (null != bannerView) {
                Logger.info("onViewRecycled", "回收，banner 停止轮播")
                // The banner is unregistered before clear, so later startBanners calls skip this
                // recycled view.
                removeBannerView(bannerView)
                bannerView.clear()
            }
        }
    }

    fun startBanners() {
        // Iterates by index through keyAt because the keys are sparse hashCodes. For example, keys
        // 91 and 4070 sit at indexes 0 and 1.
        if (null != bannerViews && 0 != bannerViews?.size()) {
            val sizes = bannerViews?.size()
            sizes?.let {
                if (it > 0) for (i in 0 until it) {
                    try {
                        val bannerView = bannerViews!![bannerViews!!.keyAt(i)]
                        if (null != bannerView) {
                            Logger.debug("startBanner", "banner轮播开始")
                            // If one banner throws, the exception is printed and the loop moves on
                            // to the next index.
                            bannerView.startAutoLoop()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Works like startBanners but stops auto-looping on every registered banner. A failure on one
     * banner does not keep the rest from stopping.
     */
    fun stopBanners() {
        if (null != bannerViews && 0 != bannerViews!!.size()) {
            val sizes = bannerViews!!.size()
            if (sizes > 0) for (i in 0 until sizes) {
                try {
                    val bannerView = bannerViews!![bannerViews!!.keyAt(i)]
                    if (null != bannerView) {
                        Logger.debug("stopBanner", "banner轮播停止")
                        bannerView.stopAutoLoop()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setNewInstance(list: MutableList<CampusNativeBean>?) {
        // The registry is reset before super rebinds, so convert calls for the new list register a
        // fresh set of banners.
        resetBannerViews()
        super.setNewInstance(list)
    }
}
