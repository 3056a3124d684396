/*
 * Shows a two-tab order screen in which a SegmentTabLayout and a ViewPager2 drive each other.
 * Selecting a tab moves the pager, and a page change moves the tab. Swiping is turned off, so
 * pages change only through the tabs or code. The injected mallIndexId is passed to the page
 * adapter, and vipIndexId picks the first page shown. Both listeners are detached in onDestroy.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.ViewPagerAdapter
import com.privera.kingergarten.mall.databinding.ActivityOrdersBinding
import com.privera.kingergarten.mall.widget.tablayout.SegmentTabLayout

@Deprecated("内部包含商城会员VIP，展示不需要",ReplaceWith("OrderNewActivity"))
@Route(path = "/mall/OrdersActivity")
class OrdersActivity: BaseActivity<BaseViewModel, ActivityOrdersBinding>() {

    //mall index id
    @JvmField
    @Autowired(name = "mall_index_id")
    var mallIndexId: Int = 0

    //vip index id
    @JvmField
    @Autowired(name = "vip_index_id")
    var vipIndexId: Int = 0

    /**
     * Its size sets offscreenPageLimit, which keeps both pages loaded, and it bounds the index
     * accepted by selectTab.
     */
    private val tabTitles = arrayOf("商城订单", "商城会员")

    val tabSelectListener = object : SegmentTabLayout.OnTabSelectListener {
        override fun onTabReselect(position: Int) {}
        override fun onTabSelect(position: Int) {
            binding.viewPager.currentItem = position
        }
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.orderTabLayout.currentTab = position
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_orders

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.backButton.setOnClickListener {
            finish()
        }
        initTabsAndPager()
    }

    private fun initTabsAndPager() {
        binding.orderTabLayout.run {
            setTabData(tabTitles)
            setOnTabSelectListener(tabSelectListener)
        }

        binding.viewPager.run {
            adapter = ViewPagerAdapter(this@OrdersActivity, mallIndexId)
            offscreenPageLimit = tabTitles.size
            isUserInputEnabled = false
            // The starting page comes from vipIndexId and is applied before the page-change
            // callback is registered.
            selectTab(vipIndexId)
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private fun selectTab(index: Int) {
        // For example, vipIndexId 1 jumps without animation to the second page, while 5 fails the
        // size check and leaves the pager on page 0.
        if (vipIndexId > -1 && index < tabTitles.size) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both sync listeners so neither view keeps calling back into this activity after
        // it is destroyed.
        binding.orderTabLayout.setOnTabSelectListener(null)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
