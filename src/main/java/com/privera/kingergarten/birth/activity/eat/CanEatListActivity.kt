/*
 * Shows a paged list of foods within one category, picked by the eat_id and eat_name extras, and
 * opens a detail screen when an item is tapped. setStatusBar sets the title, wraps the refresh
 * layout in a LoadSir status layer, wires pull-to-refresh and load-more, and makes the first
 * refresh request. initListener passes every list state to handleListDataState, together with the
 * adapter, the status layer, the RecyclerView and the refresh layout. Every request sends eatId as
 * parentId. isRefresh is true for the first load, pull-to-refresh, retry and reconnect, and false
 * only for load-more.
 */
package com.privera.kingergarten.birth.activity.eat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.CanEatListAdapter
import com.privera.kingergarten.birth.bean.BirthCanEatListBean
import com.privera.kingergarten.birth.databinding.ActivityCanEatListBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestCanEatViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.DensityUtils
import com.kingja.loadsir.core.LoadService

@Route(path = "/birth/CanEatListActivity")
class CanEatListActivity : BaseActivity<BaseViewModel, ActivityCanEatListBinding>() {
    /**
     * Wraps smartLayout rather than the RecyclerView, so the status views cover the whole refresh
     * area; it is assigned in setStatusBar before the first request.
     */
    private lateinit var loadSir: LoadService<*>
    private val viewModel by viewModels<RequestCanEatViewModel>()
    private val listAdapter by lazy { CanEatListAdapter() }

    @JvmField
    @Autowired(name = "eat_id")
    var eatId: Int = -1

    /**
     * Falls back to an empty title when eat_name is missing.
     */
    @JvmField
    @Autowired(name = "eat_name")
    var eatName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_can_eat_list
    }

    override fun initListener() {
        viewModel.getListState().observe(this) {
            handleListDataState(it, listAdapter, loadSir, mDataBind.recyclerView, mDataBind.smartLayout)
        }
        // 收到为 true 的通知时重新加载
        AppProviders.appViewModel.networkState
            .observeInActivity(this) { isNetworkAvailable ->
                if (isNetworkAvailable)
                    // Reconnecting restarts from a refresh request rather than a load-more; a
                    // false value is ignored.
                    viewModel.loadEatList(parentId = eatId, isRefresh = true)
            }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.topbarView.run {
            // eatName must already hold the passed value here, since the title is set only once.
            setTitleStr(eatName)
            setListeners({ finish() })
        }
        // The retry action shows the content view again and restarts from a refresh request.
        loadSir = mDataBind.smartLayout.setupLoadSir {
            loadSir.showContentCallback()
            viewModel.loadEatList(parentId = eatId, isRefresh = true)
        }
        initRefreshLayout()
        viewModel.loadEatList(parentId = eatId, isRefresh = true)
    }

    private fun initRefreshLayout() {
        mDataBind.smartLayout.setRefreshLoadMoreListeners(
            onRefreshListener = { viewModel.loadEatList(parentId = eatId, isRefresh = true) },
            onLoadMoreListener = { viewModel.loadEatList(parentId = eatId, isRefresh = false) },
        )
        // 列表
        mDataBind.recyclerView.setupRecyclerView(
            layoutManger = LinearLayoutManager(this),
            bindAdapter = listAdapter
        ).run {
            // Divider sizes are given in dp and converted to pixel floats; the color comes from
            // this module's resources.
            addItemDecoration(
                DividerItemDecoration(
                    DensityUtils.dp(10f).toFloat(), 0f,
                    DensityUtils.dp(120f).toFloat(), 0f, false,
                    resources.getColor(R.color.course_color_1A666666)
                )
            )
        }
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val eatListBean = adapter.data[position] as BirthCanEatListBean
            // Forwards the tapped food's id and name to the detail screen under the same eat_id
            // and eat_name keys.
            ARouter.getInstance().build("/birth/EatDetailsActivity")
                .withInt("eat_id", eatListBean.id)
                .withString("eat_name", eatListBean.name)
                .navigation()
        }
    }
}
