/*
 * Lists the elite schools for the current user. initListener observes the view model's schools
 * state and passes each result to handleListLoadResult, together with the adapter, the load-state
 * service and the refresh layout. setStatusBar wires the top bar's back action, the retry handler
 * and the recycler, then starts the first load. A pull-to-refresh repeats the same load, and
 * load-more does nothing.
 */
package com.privera.kingergarten.my.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListLoadResult
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.my.R
import com.privera.kingergarten.my.adapter.SchoolAdapter
import com.privera.kingergarten.my.databinding.ActivitySchoolBinding
import com.privera.kingergarten.my.viewModel.RequestMyViewModel
import com.kingja.loadsir.core.LoadService

@Route(path = "/my/SchoolActivity")
class SchoolActivity : BaseActivity<BaseViewModel, ActivitySchoolBinding>() {

    /**
     * The user is read once, on first access. Later changes to the app-wide user info do not reach
     * this screen.
     */
    private val userInfo: UserInfo? by lazy {
        AppProviders.appViewModel.userInfo.value
    }

    private val viewModel by viewModels<RequestMyViewModel>()
    private val adapter by lazy { SchoolAdapter() }
    /**
     * Set in setStatusBar before the first load is requested.
     */
    private lateinit var loadSir: LoadService<*>

    override fun getLayoutId() = R.layout.activity_school

    override fun initListener() {
        viewModel.schools.observe(this) { resultState ->
            handleListLoadResult(resultState, adapter, loadSir, mDataBind.smartLayout)
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.topbarView.setListeners(::finish)

        // On retry, the content view is shown first and the load runs again. A missing user id is
        // sent as -1.
        loadSir = setupLoadSir(mDataBind.smartLayout) { loadSir.showContentCallback(); viewModel.loadSchools(userInfo?.id ?: -1) }
        setupRecycler()

        viewModel.loadSchools(userInfo?.id ?: -1)

    }

    private fun setupRecycler() {
        mDataBind.smartLayout.setRefreshLoadMoreListeners(
            onRefreshListener = {
                viewModel.loadSchools(userInfo?.id ?: -1)
            },
            onLoadMoreListener = { /* do nothing */ }
        )
        // The adapter is created lazily here and shared with the list-result handler in
        // initListener.
        mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(this), adapter)
    }

}
