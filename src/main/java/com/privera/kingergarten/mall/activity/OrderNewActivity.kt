/*
 * Shows the order center as five tabs in a ViewPager, with a MagicIndicator title strip bound to
 * it. setStatusBar builds the pager and then the indicator, and both use mallIndexId to pick the
 * starting tab. Order changes arrive two ways: LiveData on the shared event view model, observed
 * in initListener, and an EventBus OrderStateEvent handled by refreshData. Each path refreshes
 * only the tabs that the change affects. Each path also does nothing until pagerAdapter has been
 * created.
 */
package com.privera.kingergarten.mall.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.OrdersFragmentPagerAdapter
import com.privera.kingergarten.mall.databinding.ActivityOrderNewBinding
import com.privera.kingergarten.mall.fragment.MallOrderChildFragment
import com.privera.kingergarten.mall.widget.ColorTransitionNoticePagerTitle
import app.order.event.OrderStateEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 订单中心
 */
@Route(path = "/mall/OrderNewActivity")
class OrderNewActivity : BaseActivity<BaseViewModel, ActivityOrderNewBinding>() {

    /**
     * ARouter fills this from the intent. It is the starting tab index. selectTab ignores values
     * outside 0..4, but the navigator still receives the value unchanged.
     */
    @JvmField
    @Autowired(name = "mall_index_id")
    var mallIndexId = 0
    private var navigator: CommonNavigator? = null
    private var pagerAdapter: OrdersFragmentPagerAdapter? = null
    /**
     * Parallel to tabKeys, so the title at index N labels the page built for the key at index N.
     */
    private val tabTitles: List<String> = mutableListOf(
        "全部",
        "待付款",
        "待发货",
        "待收货",
        "已完成"
    )

    /**
     * The key at index 0 is empty and belongs to the "all orders" tab. The other keys are order
     * state names passed to the pager adapter.
     */
    private val tabKeys: List<String> = mutableListOf(
        "",
        "creation",
        "waitSend",
        "waitReceive",
        "completion"
    )

    /**
     * Runs when a cancelled-order event fires. A true value reloads tab 0 (all orders) and tab 1
     * (awaiting payment). A false value does nothing.
     */
    private fun onCreationChanged(it: Boolean) {
        if (it) {
            val pagerAdapter = pagerAdapter ?: return
            (pagerAdapter.fragments[0] as MallOrderChildFragment).refreshOrders()
            (pagerAdapter.fragments[1] as MallOrderChildFragment).refreshOrders()
        }
    }

    /**
     * A true value reloads tab 0 (all), tab 3 (awaiting receipt) and tab 4 (completed), because a
     * received order moves from tab 3 to tab 4.
     */
    private fun onWaitReceiveChanged(it: Boolean) {
        if (it) {
            val pagerAdapter = pagerAdapter ?: return
            (pagerAdapter.fragments[0] as MallOrderChildFragment).refreshOrders()
            (pagerAdapter.fragments[3] as MallOrderChildFragment).refreshOrders()
            (pagerAdapter.fragments[4] as MallOrderChildFragment).refreshOrders()
        }
    }

    /**
     * A true value reloads tab 0 (all), tab 1 (awaiting payment) and tab 2 (awaiting shipment).
     */
    private fun onPaymentChanged(it: Boolean) {
        if (it) {
            val pagerAdapter = pagerAdapter ?: return
            (pagerAdapter.fragments[0] as MallOrderChildFragment).refreshOrders()
            (pagerAdapter.fragments[1] as MallOrderChildFragment).refreshOrders()
            (pagerAdapter.fragments[2] as MallOrderChildFragment).refreshOrders()
        }
    }

    private fun initMagicIndicator() {
        navigator = CommonNavigator(this)
        navigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                // dip2px turns density-independent units into pixels. For example, 3dp on a screen
                // with density 3.0 gives about 9px.
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(indicator.resources.getColor(R.color.colorPrimary))
                // In wrap-content mode, the underline is as wide as the title text rather than the
                // whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionNoticePagerTitle(this@OrderNewActivity)
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#FF888888")
                colorTransitionPagerTitleView.selectedColor =
                    colorTransitionPagerTitleView.resources.getColor(R.color.colorPrimary)
                colorTransitionPagerTitleView.text = tabTitles[index]
                // A tap moves the pager without animation control. ViewPagerHelper.bind then feeds
                // the page change back to the indicator.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }
        }
        // Adjust mode spreads the five titles evenly across the available width instead of letting
        // them scroll.
        navigator!!.isAdjustMode = true
        // Marks the starting tab before binding, so the highlighted title matches the page chosen
        // in initViewPager.
        navigator!!.onPageSelected(mallIndexId)
        binding.magicIndicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun initViewPager() {
        pagerAdapter = OrdersFragmentPagerAdapter(supportFragmentManager, tabKeys)
        // A limit of 5 covers every tab, so each tab fragment stays alive when it is off screen.
        binding.viewPager.offscreenPageLimit = tabKeys.size
        binding.viewPager.adapter = pagerAdapter
        selectTab(mallIndexId)
    }

    private fun selectTab(index: Int) {
        // For example, a mallIndexId of 7 fails this check, and the pager stays on page 0.
        if (index in 0..<tabTitles.size) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * Reloads the order tabs affected by the given order state change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: OrderStateEvent) {
        val pagerAdapter = pagerAdapter ?: return
        // Only "creation" and "waitReceive" are handled, and they reload the same tabs as
        // onCreationChanged and onWaitReceiveChanged. Any other state is ignored.
        when (event.getState()) {
            "creation" -> {
                (pagerAdapter.fragments[0] as MallOrderChildFragment).refreshOrders()
                (pagerAdapter.fragments[1] as MallOrderChildFragment).refreshOrders()
            }
            "waitReceive" -> {
                (pagerAdapter.fragments[0] as MallOrderChildFragment).refreshOrders()
                (pagerAdapter.fragments[3] as MallOrderChildFragment).refreshOrders()
                (pagerAdapter.fragments[4] as MallOrderChildFragment).refreshOrders()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_new
    }

    override fun initListener() {
        // All three observers are tied to this activity's lifecycle, so they stop delivering
        // updates once it is destroyed.
        with(AppProviders.getEventViewModel()) {
            cancelledOrderEvent.observe(this@OrderNewActivity) { onCreationChanged(it) }
            receivedOrderEvent.observe(this@OrderNewActivity) { onWaitReceiveChanged(it) }
            // The cart refresh signal is treated as a payment change, and it reloads the payment
            // and shipment tabs.
            refreshCartLiveData().observe(this@OrderNewActivity) { onPaymentChanged(it) }
        }
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#D9D9D9"))
        binding.icBack.setOnClickListener { onBackClicked(it) }
        // The pager gets its adapter and starting page before the indicator is built and bound to
        // it.
        initViewPager()
        initMagicIndicator()
    }

    override fun isImmersive(): Boolean {
        return true
    }

}
