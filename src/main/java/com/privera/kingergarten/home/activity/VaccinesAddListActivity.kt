/*
 * Shows a list of vaccine entries for one baby and opens the add screen for the entry that is
 * tapped. The router fills vaccinesData and babyId from the launching intent. setStatusBar then
 * sets up the load-state wrapper and the list, and starts the first request. initListener passes
 * each ResultState from RequestVaccinesViewModel to the adapter and the load views. App-wide
 * events can close this screen or reload the list.
 */
package com.privera.kingergarten.home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListLoadResult
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.VaccinesAddAdapter
import com.privera.kingergarten.home.api.VaccineListBean
import com.privera.kingergarten.home.bean.VaccinesAddBean
import com.privera.kingergarten.home.databinding.ActivityVaccinesAddListBinding
import com.privera.kingergarten.home.viewmodel.request.RequestVaccinesViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import state.ResultState

/**
 * Other screens open this one by this path and pass the two extras read below.
 */
@Route(path = "/home/VaccinesAddListActivity")
class VaccinesAddListActivity : BaseActivity<BaseViewModel, ActivityVaccinesAddListBinding>() {
    /**
     * This is passed on unchanged to the add screen when an item is tapped. It stays null if the
     * launcher sent no such extra.
     */
    @Autowired(name = "vaccines_data_json")
    @JvmField
    var vaccinesData: VaccineListBean? = null

    /**
     * This is forwarded as baby_id to the add screen without being checked.
     */
    @Autowired(name = "baby_id")
    @JvmField
    var babyId: Int = -1

    private val viewModel: RequestVaccinesViewModel by viewModels()

    /**
     * This is assigned in setStatusBar and read by renderResultState, so list results must not be
     * handled before that assignment.
     */
    private lateinit var loadSir: LoadService<*>

    private val adapter: VaccinesAddAdapter by lazy {
        VaccinesAddAdapter()
    }

    override fun getLayoutId(): Int = R.layout.activity_vaccines_add_list

    override fun initListener() {
        viewModel.vaccinesList.observe(this) {
            renderResultState(it)
        }
        AppProviders.eventViewModel.finishAct.observeInActivity(this) {
            onFinishEvent(it)
        }
        AppProviders.appViewModel.appRefreshMessage.observeInActivity(this) {
            onRefreshEvent(it)
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        //设置状态栏颜色为白色
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        //设置bodyView
        loadSir = mDataBind.frameLayout.setupLoadSir {
            // On retry, the content view is shown first and then the list is requested again.
            loadSir.showContentCallback()
            viewModel.loadVaccinesList()
        }
        mDataBind.topbarView.setListeners({
            finish()
        })
        //初始化RecyclerView apapter
        initRecyclerView()
        //请求接口
        viewModel.loadVaccinesList()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this),
            adapter
        ).addItemDecoration(DividerItemDecoration())
        adapter.setOnItemClickListener { adapter, view, position ->
            // 点击Item
            onItemClicked(adapter, view, position)
        }
    }

    /**
     * 结果回调处理
     */
    private fun renderResultState(resultState: ResultState<List<VaccinesAddBean>>) {
        // 处理列表加载数据结果
        handleListLoadResult(resultState, adapter, loadSir)
    }

    /**
     * 接收消息Event 通知FinishView界面
     */
    private fun onFinishEvent(isFinish: Boolean) {
        if (isFinish) {
            finish()
        }
    }

    /**
     * 接收消息Event 通知刷新列表数据
     */
    private fun onRefreshEvent(isRefreshList: Boolean) {
        // Only a true message reloads the list. False is ignored, as it is for the finish event.
        if (isRefreshList) {
            viewModel.loadVaccinesList()
        }
    }

    /**
     *  Item 点击
     */
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps that come too close together are dropped, so the add screen is not opened twice.
        if (ClickUtils.isFastClick()) {
            return
        }
        // The cast assumes every adapter item is a VaccinesAddBean, matching the list type in
        // ResultState.
        val bean = adapter.data[position] as VaccinesAddBean
        ARouter.getInstance()
            .build("/home/VaccinesAddActivity")
            .withSerializable("vaccines_data_json", vaccinesData)
            .withSerializable("vaccines_add_data", bean)
            .withInt("baby_id", babyId)
            .navigation()
    }
}
