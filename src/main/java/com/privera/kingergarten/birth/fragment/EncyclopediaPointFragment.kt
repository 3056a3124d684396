/*
 * The first lazy load and each pull-down refresh both call loadAllList, and the observer on
 * allList puts whatever comes back into the adapter. The refresh indicator is finished on success
 * and on failure alike, so a failed request still ends the pull, and the failure also shows its
 * message. A tapped row is opened through ARouter by its id.
 */
package com.privera.kingergarten.birth.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bean.EncyclopediaBean
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.EncyclopediaPointAdapter
import com.privera.kingergarten.birth.databinding.BirthEncyclopediaPointLayoutBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestEncyclopediaViewModel
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils

/** The "要点" tab: the important articles; a tap opens the article. */
class EncyclopediaPointFragment : BaseFragment<BaseViewModel, BirthEncyclopediaPointLayoutBinding>() {
    /**
     * Scoped to this fragment with viewModels().
     */
    private val requestViewModel: RequestEncyclopediaViewModel by viewModels()
    private val pointAdapter by lazy { EncyclopediaPointAdapter() }

    override fun getLayoutId(): Int = R.layout.birth_encyclopedia_point_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(context)
        mDataBind.recyclerView.adapter = pointAdapter
        // Only refresh is enabled, and the whole list comes from one loadAllList call.
        mDataBind.refreshLayout.setEnableLoadMore(false)
        mDataBind.refreshLayout.setOnRefreshListener { requestViewModel.loadAllList() }
        pointAdapter.setOnItemClickListener { adapter, _, position ->
            if (!ClickUtils.isFastClick()) {
                // The row's item is cast to EncyclopediaBean, and its id travels under
                // "encyclopedia_id".
                ARouter.getInstance().build("/birth/EncyclopediaDetailActivity")
                    .withInt("encyclopedia_id", (adapter.data[position] as EncyclopediaBean).id)
                    .navigation()
            }
        }
    }

    override fun createObserver() {
        requestViewModel.allList.observe(viewLifecycleOwner) { state ->
            parseState(state, {
                mDataBind.refreshLayout.finishRefresh()
                pointAdapter.setList(it)
            }, {
                mDataBind.refreshLayout.finishRefresh()
                ToastUtils.showToast(it.errorMsg)
            })
        }
    }

    /**
     * Sends the same request as a refresh, but without the pull indicator.
     */
    override fun lazyLoadData() = requestViewModel.loadAllList()

    companion object {
        fun newInstance() = EncyclopediaPointFragment()
    }
}
