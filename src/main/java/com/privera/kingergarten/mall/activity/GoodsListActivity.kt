/*
 * Shows one goods type as a two-column grid, with three sort tabs above it and pull-to-refresh
 * plus load-more paging. Every load goes through RequestGoodsListViewModel.loadGoods with typeId
 * and the shared sortKey. Results come back through listState into handleListDataState, which
 * feeds the adapter, the LoadService and the refresh layout. Tab callbacks rewrite sortKey and
 * sortDescending before reloading the first page. Tapping an item records clickedPosition and
 * opens the detail route, so a later sales-count event can patch that one row.
 */
package com.privera.kingergarten.mall.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.view.GridSpacingItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.GoodsListAdapter
import com.privera.kingergarten.mall.bean.GoodsListBean
import com.privera.kingergarten.mall.databinding.ActivityGoodsListBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestGoodsListViewModel
import com.google.android.material.tabs.TabLayout
import com.kingja.loadsir.core.LoadService

/**
 * Opened by this route path; the generated injector sets typeId and typeName from the "type_id"
 * and "type_name" extras.
 */
@Route(path = "/mall/GoodsListActivity")
class GoodsListActivity : BaseActivity<BaseViewModel, ActivityGoodsListBinding>(),
        TabLayout.OnTabSelectedListener {

    companion object {
        private const val TAG = "GoodsListActivity"
    }

    /**
     * Goods type passed to every loadGoods call; JvmField makes it a plain field the injector can
     * assign, and it stays 0 when no extra is sent.
     */
    @JvmField
    @Autowired(name = "type_id")
    var typeId: Int = 0;

    /**
     * Shown as the page title by initHeader.
     */
    @JvmField
    @Autowired(name = "type_name")
    var typeName: String = "";

    /**
     * The order fixes tab positions: index 0 is the unsorted tab with no icon, and only "价格" and
     * "销量" toggle sort direction.
     */
    private val tabTitles= mutableListOf<String>("综合", "价格", "销量");
    private lateinit var loadSir: LoadService<Any>
    /**
     * Sort argument for every load, including load-more, so paging keeps the order; updateTabState
     * sets it to null for "综合" or to one of the four amount or sales keys.
     */
    private var sortKey:String? = "";
    // 标记当前点击的商品项，用于销量刷新。
    private var clickedPosition:Int = -1;
    private val viewModelLazy = viewModels<RequestGoodsListViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_goods_list;

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        // loadSir is lateinit and is assigned here, so the list observer and the retry callback
        // may only use it after this point; the retry callback restores the content view and
        // reloads the first page with the current sortKey.
        loadSir = mDataBind
            .smartRefresh.setupLoadSir {
                loadSir.showContentCallback()
                this.getViewModel().loadGoods(this.typeId, sortKey, true)
            };
        // 初始化头部数据；
        initHeader()
        // 初始化列表数据；
        initRecycler();
        // 初始化tabs；
        initTabs()
        // 开始下拉刷新数据；
        mDataBind.smartRefresh.autoRefresh();
    }

    private val adapterLazy = lazy { GoodsListAdapter() }

    private fun getGoodsAdapter(): GoodsListAdapter {
        return adapterLazy.value;
    }

    private fun getViewModel():RequestGoodsListViewModel {
        return viewModelLazy.value;
    }

    private fun initHeader() {
        // 适配顶部status bar高度；
        mDataBind.topNameLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        mDataBind.titleText.text = typeName;
        mDataBind.backIcon.setOnClickListener {
           finish()
        }
    }


    private fun initRecycler() {
        // Pull-to-refresh asks for the first page (true) and load-more for the next page (false),
        // both with the current typeId and sortKey.
        mDataBind.smartRefresh.setRefreshLoadMoreListeners(
            {
                // 下拉刷新监听;
                getViewModel().loadGoods(
                    typeId,
                    sortKey,
                    true
                );
            },{
                // 加载更多监听;
                getViewModel().loadGoods(
                    typeId,
                    sortKey,
                    false
                );
            }
        );

        mDataBind.recyclerView
            .setupRecyclerView(GridLayoutManager(this, 2, RecyclerView.VERTICAL, false),
                getGoodsAdapter()
            ).addItemDecoration(GridSpacingItemDecoration(2));
        // Fast repeat taps are dropped; the tapped position is kept so that a sales count reported
        // later is written back to that row.
        getGoodsAdapter().setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener;
            clickedPosition = position;
            val bean = adapter.data[position] as GoodsListBean
           // The detail page receives only the goods id.
           ARouter.getInstance().build("/mall/GoodsDetailActivity")
                .withInt("goods_id", bean.id)
                .navigation()
        }
    }

    /**
     * Last direction applied by a sort tab; only reselecting a tab reads it, so each reselect
     * flips the order.
     */
    var sortDescending = true;

    /**
     * Recolors the tab and, for an active tab, picks sortKey and reloads from the first page;
     * passing descending as false makes the next order descending.
     */
    private fun updateTabState(tab: TabLayout.Tab?,
                               isActivate: Boolean,
                               descending:Boolean) {
        tab?.customView?.run {
            val tabIcon = findViewById<AppCompatImageView>(R.id.iv_tab_item)
            val tabTitle = findViewById<TextView>(R.id.tv_tab_item)
            if (isActivate) {
                tabTitle.setTextColor(this@GoodsListActivity.resources.getColor(R.color.colorPrimary))
                // Example: selecting "价格" passes false, so sortKey becomes "amountDesc" and
                // sortDescending becomes true; reselecting passes true, falls to the else branch
                // and gives "amountAsc"; a third tap gives "amountDesc" again.
                if ((tabTitle.text == "价格" || tabTitle.text == "销量") && !descending) {
                    sortDescending = true;
                    tabIcon.setImageResource(R.drawable.mall_sort_down_icon)
                    sortKey = when (tabTitle.text) {
                        "价格" -> "amountDesc"
                        "销量" -> "salesDesc"
                        "综合" ->  null
                        else -> sortKey
                    }
                } else {
                    // "综合" also reaches this branch on every selection, which clears sortKey to
                    // null and resets sortDescending to false.
                    sortDescending = false;
                    tabIcon.setImageResource(R.drawable.mall_sort_up_icon)
                    sortKey = when (tabTitle.text) {
                        "价格" -> "amountAsc"
                        "销量" -> "salesAsc"
                        "综合" ->  null
                        else ->  sortKey
                    }
                }
                // 重新进行排序，load数据；
                getViewModel().loadGoods(
                    typeId,
                    sortKey,
                    true
                );

            } else {
                // An unselected tab turns grey, and a sort tab's arrow returns to the neutral
                // icon.
                tabTitle.setTextColor(this@GoodsListActivity.resources.getColor(R.color.common_color_999999))
                // 先复原一下；
                if (tabTitle.text == "价格" || tabTitle.text == "销量") {
                    tabIcon.setImageResource(R.drawable.mall_sort_normal_icon)
                }
            }
        }
    }

    /**
     * Builds one tab's title and arrow icon; position 0 is drawn highlighted with its icon hidden,
     * because no sort direction applies to it.
     */
    private fun createTabView(context: Context, position: Int): View {
        val customView =
            LayoutInflater.from(context).inflate(R.layout.mall_goods_tab_view_layout, null)
        val imageView = customView.findViewById<AppCompatImageView>(R.id.iv_tab_item);
        val titleText = customView.findViewById<TextView>(R.id.tv_tab_item);
        // 设置标题；
        titleText.text = tabTitles[position]
        if (position == 0) {
            // 不显示icon以及选中高亮
            imageView.visibility = View.GONE;
            titleText.setTextColor(resources.getColor(R.color.colorPrimary));
        } else {
            imageView.visibility = View.VISIBLE;
            imageView.setImageResource(R.drawable.mall_sort_normal_icon)
        }
        return customView;
    }

    private fun initTabs() {
        val tabCount = tabTitles.size
        if(tabCount > 0 ) {
            for (i in tabTitles.indices) {
                mDataBind.tabLayout
                    .addTab(mDataBind.tabLayout.newTab().setCustomView(createTabView(this, i)));
                mDataBind.tabLayout.setTabTextColors(
                    Color.parseColor("#999999"),
                    resources.getColor(R.color.colorPrimary)
                );
            }
        }
        // The listener is registered after all tabs are added, so building the tabs issues no
        // load; the first load comes from autoRefresh.
        mDataBind.tabLayout.addOnTabSelectedListener(this)
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {
        Logger.d(TAG, "是打开")
        updateTabState(tab, true,sortDescending);
    }

    /**
     * A newly selected sort tab always starts in descending order.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabState(tab, true, false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabState(tab, false, false)
    }

    override fun initListener() {
        super.initListener()

        // Every list result, whether first page or next page, goes through handleListDataState
        // into the adapter, the LoadService and the refresh layout.
        getViewModel().listState.observe(this, Observer {
            handleListDataState(
                it,
                getGoodsAdapter(),
                loadSir,
                mDataBind.recyclerView,
                mDataBind.smartRefresh
            )
        })

        // 监听商品销量的变化；
        AppProviders.eventViewModel.goodsSalesCountEvent.observeInActivity(this, Observer {
            // Writes a positive sales count from the shared event into the last tapped row and
            // redraws only that row; zero or negative counts are ignored.
            if (clickedPosition != -1) {
                if (it > 0) {
                    getGoodsAdapter().data[clickedPosition].totalSalesCount = it;
                    // 刷新局部数据即可；
                    getGoodsAdapter().notifyItemChanged(clickedPosition);
                }
            }
        })
    }
}
