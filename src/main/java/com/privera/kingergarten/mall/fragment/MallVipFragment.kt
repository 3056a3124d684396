/*
 * Shows the member orders as a paged list. Refresh passes true to loadOrders and load-more passes
 * false, and every result is handed with the adapter, load view and layouts to
 * handleListDataState. The load view's retry shows the content again before reloading from the
 * first page.
 */
package com.privera.kingergarten.mall.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.MallVipOrderAdapter
import com.privera.kingergarten.mall.databinding.MallFragmentVipLayoutBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestMallVipOrderViewModel
import com.kingja.loadsir.core.LoadService

/**
 * 商城会员订单（OrdersActivity 的第二页）：分页列表，下拉刷新、上拉加载。
 */
class MallVipFragment : BaseFragment<BaseViewModel, MallFragmentVipLayoutBinding>() {

    private val orderAdapter by lazy { MallVipOrderAdapter() }
    private val requestViewModel: RequestMallVipOrderViewModel by viewModels()
    private lateinit var loadSir: LoadService<Any>

    companion object {
        fun newInstance(): Fragment = MallVipFragment()
    }

    override fun getLayoutId(): Int = R.layout.mall_fragment_vip_layout

    override fun initView(savedInstanceState: Bundle?) {
        // The lambda runs later, after loadSir has been assigned, so it can refer to it.
        loadSir = setupLoadSir(mDataBind.smartRefreshLayout) {
            loadSir.showContentCallback()
            requestViewModel.loadOrders(true)
        }
        mDataBind.smartRefreshLayout.setRefreshLoadMoreListeners(
            { requestViewModel.loadOrders(true) },
            { requestViewModel.loadOrders(false) }
        )
        mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(requireContext()), orderAdapter)
    }

    override fun initListener() {
        requestViewModel.orders.observe(viewLifecycleOwner) {
            handleListDataState(it, orderAdapter, loadSir, mDataBind.recyclerView, mDataBind.smartRefreshLayout)
        }
    }

    override fun registerEventBus() {
        // The refresh started here runs the refresh listener set in initView.
        mDataBind.smartRefreshLayout.autoRefresh()
    }
}
