/*
 * Shows orders as five tabs over a view pager, where each tab title is paired by position with a
 * page key handed to the pager adapter. The starting tab index comes in through the fragment
 * arguments and is read in onAttach. initView then builds the pager before the tab navigator.
 * Clicking a title moves the pager, and ViewPagerHelper keeps the indicator following the pager's
 * swipes.
 */
package com.privera.kingergarten.mall.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.OrdersFragmentPagerAdapter
import com.privera.kingergarten.mall.databinding.MallFragmentOrderLayoutBinding
import com.privera.kingergarten.mall.widget.ColorTransitionNoticePagerTitle

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * @Describe 我的订单Fragment
 */
@Deprecated(message = "我的订单Fragment", replaceWith = ReplaceWith(expression = "OrderNewActivity"))
class MallOrderFragment : BaseFragment<BaseViewModel, MallFragmentOrderLayoutBinding>() {

    companion object {
        private const val TAG = "MallOrderFragment"
        /**
         * The index is stored under "mall_index_id" and read back in onAttach. When the arguments
         * lack the key, getInt gives 0, so the first tab opens.
         */
        fun newInstance(index: Int): Fragment {
            return MallOrderFragment().apply {
                arguments = Bundle().apply {
                    putInt("mall_index_id", index)
                }
            }
        }
    }

    /**
     * Must match pageKeys in length and order, because the tab count comes from this list while
     * pages come from pageKeys.
     */
    private val titles = mutableListOf("全部", "待付款", "待发货", "待收货", "已完成")
    private val pageKeys = mutableListOf("", "creation", "waitSend", "waitReceive", "completion")
    private var pagerAdapter: OrdersFragmentPagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.mall_fragment_order_layout

    // 标题栏索引
    var mallIndex: Int = 0

    private var navigator: CommonNavigator? = null

    /**
     * Fragments are attached before their view is created, so mallIndex is already set when
     * initView calls selectPage and navigator.onPageSelected.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            mallIndex = getInt("mall_index_id")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The pager must have its adapter before selectPage, otherwise there is no page to move
        // to.
        initViewPager()
        initNavigator()
    }

    private fun initNavigator() {
        navigator = CommonNavigator(requireContext())
        navigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    setColors(resources.getColor(R.color.colorPrimary))
                    // Makes the underline as wide as the title content rather than the whole tab
                    // cell.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                }
                return linePagerIndicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitle = ColorTransitionNoticePagerTitle(requireContext()).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setNormalColor(Color.parseColor("#FF888888"))
                    setSelectedColor(resources.getColor(R.color.colorPrimary))
                    setText(titles[index])
                    // Uses the currentItem setter, so a tap scrolls the pager to that tab with
                    // animation.
                    setOnClickListener {
                        mDataBind.viewPager.currentItem = index
                    }
                }
                return commonPagerTitle
            }

        }
        navigator!!.adjustMode = true // true 铺满视图
        // selectPage moved the pager before ViewPagerHelper.bind registered its listener, so the
        // navigator must be told the starting tab directly.
        navigator!!.onPageSelected(mallIndex)

        mDataBind.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(mDataBind.magicIndicator, mDataBind.viewPager)
    }

    private fun initViewPager() {
        pagerAdapter = OrdersFragmentPagerAdapter(childFragmentManager, pageKeys)
        // With five pages, a limit of five keeps every page alive, so switching tabs never
        // recreates one.
        mDataBind.viewPager.offscreenPageLimit = pageKeys.size
        mDataBind.viewPager.adapter = pagerAdapter
        selectPage(mallIndex)
    }

    /**
     * Ignores out-of-range values. For example, index 5 or -1 leaves the pager on page 0. A valid
     * index jumps without animation.
     */
    private fun selectPage(index: Int) {
        if (index > -1 && index < titles.size) {
            mDataBind.viewPager.setCurrentItem(index, false)
        }
    }

}
