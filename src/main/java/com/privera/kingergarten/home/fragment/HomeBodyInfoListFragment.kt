/*
 * Lists one baby's body records with pull-to-refresh and load-more, and opens the edit page for a
 * tapped row. initView wires the refresh layout, the load status service and the list.
 * createObserver passes each list state from RequestBodyInfoViewModel to handleListDataState,
 * together with the adapter, loadService and refresh layout. Retry, refresh and both EventBus
 * events reload from the first page; load-more asks for the next one.
 */
package com.privera.kingergarten.home.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadService
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.BodyInfoAdapter
import com.privera.kingergarten.home.databinding.HomeFragmentBodyInfoListLayoutBinding
import com.privera.kingergarten.home.model.BodyInfoEvent
import com.privera.kingergarten.home.model.DelBodyInfoEvent
import com.privera.kingergarten.home.viewmodel.request.RequestBodyInfoViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * "记录列表" tab of the growth records: the baby's records page by page; a row opens the record for
 * editing. Reloads when a record is added, edited or deleted.
 */
class HomeBodyInfoListFragment : BaseFragment<BaseViewModel, HomeFragmentBodyInfoListLayoutBinding>() {

    companion object {
        /**
         * Stores the id under "baby_id", and the babyId property reads it back from this Bundle.
         */
        fun newInstance(babyId: Int) = HomeBodyInfoListFragment().apply {
            arguments = Bundle().apply { putInt("baby_id", babyId) }
        }
    }

    private val requestViewModel by viewModels<RequestBodyInfoViewModel>()
    private val adapter by lazy { BodyInfoAdapter() }
    /**
     * lateinit: initView assigns it and the list observer reads it, so initView must run before
     * the first list state is handled.
     */
    private lateinit var loadService: LoadService<*>
    /**
     * Read from the arguments on each access. It is -1 when there are no arguments or no "baby_id"
     * entry.
     */
    private val babyId get() = arguments?.getInt("baby_id", -1) ?: -1

    override fun getLayoutId(): Int = R.layout.home_fragment_body_info_list_layout

    override fun initView(savedInstanceState: Bundle?) {
        loadService = mDataBind.smartRefreshLayout.setupLoadSir { load(true) }
        mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(context), adapter)
        mDataBind.smartRefreshLayout.setRefreshLoadMoreListeners({ load(true) }, { load(false) })
        // Sends the tapped record itself as a Serializable extra, with is_update_body_info set to
        // true.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/home/UpdateBodyInfoActivity")
                .withBoolean("is_update_body_info", true)
                .withSerializable("body_info", adapter.data[position])
                .navigation()
        }
    }

    override fun createObserver() {
        requestViewModel.listState.observe(viewLifecycleOwner) {
            handleListDataState(it, adapter, loadService, mDataBind.recyclerView, mDataBind.smartRefreshLayout)
        }
    }

    override fun lazyLoadData() = load(true)

    override fun useEventBus(): Boolean = true

    /**
     * isRefresh true starts over at the first page; only load-more passes false.
     */
    private fun load(isRefresh: Boolean) = requestViewModel.loadBodyInfoPage(babyId, isRefresh)

    /**
     * Both handlers run on the main thread and reload from the first page, whatever the event
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodyInfoChanged(event: BodyInfoEvent) = load(true)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodyInfoDeleted(event: DelBodyInfoEvent) = load(true)
}
