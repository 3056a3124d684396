/*
 * Shows a baby's body records across four tabs: a record list plus height, weight and
 * head-circumference curves. setStatusBar drives the whole setup. After fitting the bars it builds
 * the pager with BodyInfoFragmentAdapter, passing babyId and babySex taken from the intent. It
 * then builds a MagicIndicator CommonNavigator whose tabs come from the same titles list, and
 * finally wires the header. The titles list thus supplies the tab labels and count, the offscreen
 * limit and the adapter's input. The add button opens the update screen through ARouter.
 */
package com.privera.kingergarten.home.activity.info

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.view.viewpager.ScaleTransitionPagerTitleView
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.BodyInfoFragmentAdapter
import com.privera.kingergarten.home.databinding.ActivityBodyInfoBinding
import com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 宝宝身体信息
 */
@Route(path="/home/BodyInfoActivity")
class BodyInfoActivity : BaseActivity<BodyInfoViewModel, ActivityBodyInfoBinding>() {

    private var navigator: CommonNavigator? = null
    private var fragmentAdapter: BodyInfoFragmentAdapter? = null
    /**
     * One list feeds both the tabs and the adapter; its size of 4 also sets the offscreen page
     * limit.
     */
    private val titles = mutableListOf("记录列表", "身高曲线", "体重曲线", "头围曲线")

    @Autowired(name = "baby_id")
    @JvmField
    var babyId: Int = -1

    @Autowired(name = "baby_sex")
    @JvmField
    var babySex: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_body_info
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        StatusBarUtils.fitStatusBar(this, mDataBind.topbarView)

        StatusBarUtils.fitNavigationBar(this, mDataBind.addTv)

        Logger.log(
            "BodyInfoActivity",
            "babyId: $babyId, babySex: $babySex"
        )

        initViewPager()
        initNavigator()
        initHeaderView()
    }

    private fun initNavigator() {
        navigator = CommonNavigator(this)
        navigator?.apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // The line width wraps the title text instead of filling the whole tab.
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.setColors(indicator.resources.getColor(R.color.colorPrimary))
                    return indicator
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val titleView = ScaleTransitionPagerTitleView(this@BodyInfoActivity)

                    titleView.text = titles[index]
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    titleView.selectedColor = titleView.resources.getColor(R.color.chn_base_000000)
                    // Selected and normal colors are equal, so color alone does not mark the
                    // active tab.
                    titleView.normalColor = titleView.resources.getColor(R.color.chn_base_000000)
                    // Tapping a title moves the pager to that index.
                    titleView.setOnClickListener { mDataBind.viewPager.currentItem = index }
                    return titleView
                }
            }

            // Adjust mode spreads the titles evenly across the indicator width instead of letting
            // them scroll.
            isAdjustMode = true
        }

        mDataBind.magicIndicator.navigator = navigator
        // Keeps the indicator in sync with swipes on the pager.
        ViewPagerHelper.bind(mDataBind.magicIndicator, mDataBind.viewPager)
    }

    private fun initViewPager() {
        fragmentAdapter =
            BodyInfoFragmentAdapter(supportFragmentManager, titles, babyId, babySex ?: "")
        // Keeps all four pages alive, so switching tabs does not recreate them.
        mDataBind.viewPager.offscreenPageLimit = titles.size
        mDataBind.viewPager.adapter = fragmentAdapter
    }

    private fun initHeaderView() {
        mDataBind.topbarView.setListeners(
            {
                finish()
            }
        )

        mDataBind.addTv.setOnClickListener {
            openUpdateBodyInfo(it)
        }
    }

    private fun openUpdateBodyInfo(view: View) {
        // Navigates by route path with is_update_body_info set to false; nothing from this screen,
        // such as babyId, is passed along.
        ARouter.getInstance().build("/home/UpdateBodyInfoActivity")
            .withBoolean("is_update_body_info", false)
            .navigation()
    }
}
