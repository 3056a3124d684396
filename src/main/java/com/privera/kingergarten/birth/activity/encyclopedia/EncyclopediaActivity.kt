/*
 * Shows a pregnancy encyclopedia screen. Categories load through RequestEncyclopediaViewModel, and
 * each non-empty result becomes one tab and one fragment per category on a ViewPager driven by a
 * MagicIndicator. setStatusBar sets up the top bar, the LoadSir state view with its retry, the
 * menu button and the first load. initListener then observes the results and a shared refresh
 * event that reloads. A made-up "要点" entry is inserted and the list sorted, so every bind method
 * walks the same ordered list and fragment, title and tab indexes match. currentId and
 * currentPosition hold the selected category and the page the pager opens on.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import bean.EncyclopediaBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.EncyclopediaViewPagerAdapter
import com.privera.kingergarten.birth.databinding.ActivityEncyclopediaBinding
import com.privera.kingergarten.birth.fragment.EncyclopediaClassesFragment
import com.privera.kingergarten.birth.fragment.EncyclopediaPointFragment
import com.privera.kingergarten.birth.viewmodel.request.RequestEncyclopediaViewModel
import com.privera.kingergarten.birth.widget.BirthActionDialog
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.appViewModel
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.view.viewpager.ScaleTransitionPagerTitleView
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.StringUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 孕产百科页面
 */
@Route(path = "/birth/EncyclopediaActivity")
class EncyclopediaActivity : BaseActivity<BaseViewModel, ActivityEncyclopediaBinding>() {

    //界面状态管理者
    private lateinit var loadSir: LoadService<*>

    //动态管理Fragment
    private var viewPagerAdapter: EncyclopediaViewPagerAdapter? = null
    /**
     * Both lists are reused across reloads, cleared and refilled in the sorted bean order so index
     * n of each refers to the same category.
     */
    private var fragments: MutableList<Fragment>? = null
    private var titles: MutableList<String>? = null

    /**
     * -1 means no category has been chosen yet; it is changed by bindFragments and by page
     * selection.
     */
    private var currentId = -1
    private var currentPosition = 0

    private var actionDialog: BirthActionDialog? = null
    private var navigator: CommonNavigator? = null
    /**
     * Kept so a reload can remove the listener added by the previous bindViewPager before adding a
     * new one, which stops listeners piling up.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    //ViewModel
    private val requestViewModel: RequestEncyclopediaViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_encyclopedia
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        //需要修改一下StatusBar底色
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        mDataBind.topbarView.setListeners({ finish() })

        // The retry lambda reads loadSir, which this line assigns, so the retry only works after
        // setupLoadSir has returned; it shows content and requests list 0 again.
        loadSir =
            setupLoadSir(mDataBind.frameLayout) { loadSir.showContentCallback(); requestViewModel.loadChildList(0) }

        //收藏按钮
        mDataBind.menuIv.setOnClickListener {
            showActionDialog()
        }

        //页面数据初始化
        requestViewModel.loadChildList(0)
    }

    override fun initListener() {
        /**
         * 封装好的返回数据处理
         */
        requestViewModel.childList.observe(this) { resultState ->
            parseState(resultState, {
                if (it.isEmpty()) {
                    loadSir.showEmptyCallback()
                } else {
                    // Extra tab with id -2 and isImportant 0, so bindFragments gives it an
                    // EncyclopediaPointFragment; seq -1 puts it ahead of categories whose seq is 0
                    // or more. The result list itself is changed in place.
                    val pointBean = EncyclopediaBean().apply {
                        id = -2
                        isImportant = 0
                        typeName = "要点"
                        seq = -1
                    }
                    it.add(0, pointBean)
                    if (it.size > 1) {
                        // compareValues sorts by seq ascending and puts a null seq before any
                        // number. Example: seqs 2, -1 (the added entry), 1 end up as -1, 1, 2.
                        it.sortWith { o1, o2 -> compareValues(o1.seq, o2.seq) }
                    }
                    mDataBind.group.visibility = View.VISIBLE
                    loadSir.showSuccess()
                    // The order matters: bindViewPager uses the fragments and titles built by the
                    // two calls before it.
                    bindFragments(it)
                    bindTitles(it)
                    bindIndicator(it)
                    bindViewPager(it)
                }
            }, {
                // Hides the tabs and pager so only the error view with its message is shown.
                mDataBind.group.visibility = View.GONE
                loadSir.showErrorCallbackAndShow(it.errorMsg)
                Logger.log(
                    TAG,
                    "获取百科分类失败： errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}"
                )
            })
        }


        /**
         * 刷新
         */
        appViewModel.encyclopediaLiveData.observeEvent(this) {
            // Only a true event reloads, and the new result runs the whole bind chain again.
            if (it) {
                requestViewModel.loadChildList(0)
            }
        }

    }


    private fun bindFragments(fragmentBeans: List<EncyclopediaBean>?) {
        if (!fragmentBeans.isNullOrEmpty()) {
            if (fragments == null) {
                fragments = mutableListOf()
            }
            val listFragments = fragments!!
            if (listFragments.size > 0) {
                listFragments.clear()
            }
            for (aBean in fragmentBeans) {
                currentId = fragmentBeans[0].id
                // isImportant 0 picks the point fragment, which takes no bean; any other value
                // builds a classes fragment from the bean and its id.
                val aFgt = if (aBean.isImportant == 0) {
                    EncyclopediaPointFragment.newInstance()
                } else {
                    EncyclopediaClassesFragment.newInstance(aBean, aBean.id)
                }
                listFragments.add(aFgt)
                // currentPosition found here is the page bindViewPager opens on.
                if (currentId == -1) {
                    currentId = aBean.id
                    currentPosition = fragmentBeans.indexOf(aBean)
                    Logger.log("百科_创建", "创建EncyclopediaActivity_initIndicator()_createFragments(-1)_currEncyclopediaId == $currentId")
                    Logger.log("百科_创建", "创建EncyclopediaActivity_initIndicator()_createFragments(-1)_currPosition == $currentPosition")
                } else if (currentId == aBean.id) {
                    currentPosition = fragmentBeans.indexOf(aBean)
                    Logger.log("百科_创建", "创建EncyclopediaActivity_initIndicator()_createFragments(-1)_currEncyclopediaId == $currentId")
                    Logger.log("百科_创建", "创建EncyclopediaActivity_initIndicator()_createFragments(-1)_currPosition == $currentPosition")
                }
            }
            Logger.log("百科_创建", "创建EncyclopediaActivity_createFragments")
        }
    }


    private fun bindTitles(titleBeans: List<EncyclopediaBean>?) {
        if (!titleBeans.isNullOrEmpty()) {
            if (titles == null) {
                titles = mutableListOf()
            }
            val listTitle = titles!!
            if (listTitle.size > 0) {
                listTitle.clear()
            }
            for (aBean in titleBeans) {
                // One title per bean, in the same order as the fragments, so the adapter's title
                // at position n names fragment n.
                listTitle.add(StringUtils.getFilterNullStr(aBean.typeName))
            }
            Logger.log("百科_创建", "创建EncyclopediaActivity_createTitles")
        }
    }

    private fun bindIndicator(titleBeans: List<EncyclopediaBean>?) {
        if (!titleBeans.isNullOrEmpty()) {
            // A new navigator is built on each load so its count and titles match the new list.
            navigator = CommonNavigator(this)
            navigator!!.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titleBeans.size
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val mTitleView =
                        ScaleTransitionPagerTitleView(this@EncyclopediaActivity)
                    mTitleView.text = titleBeans[index].typeName
                    mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    mTitleView.gravity = Gravity.CENTER
                    // Selected and normal colors come from the same resource, so text color does
                    // not mark the selected tab.
                    mTitleView.selectedColor =
                        mTitleView.resources.getColor(R.color.chn_base_000000)
                    mTitleView.normalColor =
                        mTitleView.resources.getColor(R.color.chn_base_000000)
                    // A tab click moves the pager; ViewPagerHelper below moves the tabs when the
                    // pager is swiped.
                    mTitleView.setOnClickListener {
                        mDataBind.viewPager.currentItem = index
                    }
                    return mTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the underline at the fixed lineWidth of 20dp,
                        // whatever the title width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = DensityUtils.dp2px(20f).toFloat()
                        setColors(resources.getColor(R.color.common_color_ff8a66))
                    }
                    return indicator
                }
            }
            // With five or fewer tabs, adjustMode spreads them evenly across the width. With more,
            // each tab keeps its own width and the row scrolls.
            if (titleBeans.size <= 5) {
                navigator!!.adjustMode = true;
            }

            mDataBind.indicator.navigator = navigator
            //绑定ViewPager
            ViewPagerHelper.bind(mDataBind.indicator, mDataBind.viewPager)
        }
    }

    private fun bindViewPager(beans: List<EncyclopediaBean>) {
        if (!fragments.isNullOrEmpty()) {
            val fgts = fragments!!
            viewPagerAdapter =
                EncyclopediaViewPagerAdapter(supportFragmentManager, fgts, titles!!)
            mDataBind.viewPager.adapter = viewPagerAdapter
            // A limit equal to the page count keeps every created fragment alive, so switching
            // tabs does not rebuild pages.
            mDataBind.viewPager.offscreenPageLimit = fgts.size
            Logger.log(TAG, "initViewPager === currentPosition == $currentPosition")
            // The pager starts on position 0, so only a later position needs setting, and it is
            // set without animation.
            if (currentPosition > 0) {
                mDataBind.viewPager.setCurrentItem(currentPosition, false)
            }
            pageChangeListener?.let { mDataBind.viewPager.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

                override fun onPageSelected(p0: Int) {
                    try {
                        // beans is the list this listener was built with, so p0 follows the same
                        // order as the tabs; an out-of-range index is caught and its stack trace
                        // printed.
                        currentId = beans[p0].id
                        Logger.log(
                            "百科_创建",
                            "创建EncyclopediaActivity_initIndicator()_createFragments(-1)_currEncyclopediaId == $currentId"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPageScrollStateChanged(p0: Int) {}
            }
            mDataBind.viewPager.addOnPageChangeListener(pageChangeListener!!)
        }
    }

    private fun showActionDialog() {
        // The dialog is built once and reused on later clicks. Its confirm action opens
        // CollectActivity with collect_type 3.
        if (actionDialog == null) {
            actionDialog = BirthActionDialog(this)
            actionDialog?.apply {
                bindData("操作", "我的收藏", "取消")
                setClickListeners({
                    ARouter.getInstance().build("/birth/CollectActivity")
                        .withInt("collect_type", 3).navigation()
                })
            }
        }
        actionDialog!!.show()
    }

    companion object {
        private const val TAG = "EncyclopediaActivity"
    }
}
