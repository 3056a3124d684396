/*
 * Shows a list of relations loaded through RequestRelationViewModel, and sends the one the user
 * taps back to the caller with RESULT_OK. setStatusBar wires up the list, the tap handler and the
 * back button, then starts the first load. initListener observes the load result: on success it
 * fills the adapter, and on failure it shows a toast, logs the error and closes the screen. A
 * shared refresh event from AppProviders.appViewModel triggers another load, so the list can
 * change while the screen is open.
 */
package com.privera.kingergarten.home.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.QRRelationAdapter
import com.privera.kingergarten.home.api.RelationBean
import com.privera.kingergarten.home.databinding.ActivityRelationBinding
import com.privera.kingergarten.home.viewmodel.request.RequestRelationViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/home/RelationActivity")
class RelationActivity : BaseActivity<BaseViewModel, ActivityRelationBinding>() {

    private val viewModel: RequestRelationViewModel by viewModels()
    private val adapter: QRRelationAdapter by lazy { QRRelationAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_relation
    }

    override fun initListener() {
        super.initListener()
        viewModel.relationListResult.observe(this) { resultState ->
            parseState(resultState, { relationListBean ->
                if (!relationListBean.isNullOrEmpty()) {
                    adapter.setNewInstance(relationListBean as MutableList<RelationBean>)
                }
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.error(
                    "RelationActivity",
                    "获取所有关系列表失败: errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}"
                )
                // A failed load closes the screen without setting a result, so the caller receives
                // no relation.
                finish()
            })
        }

        AppProviders.appViewModel.refreshEvent.observeInActivity(this) { isRefresh ->
            if (isRefresh) {
                //收到刷新通知时重新加载关系列表
                viewModel.loadRelationList()
            }
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this),
            adapter
        ).addItemDecoration(DividerItemDecoration())
        // The activity's own launching intent is reused as the result intent, so any extras it
        // arrived with go back to the caller along with "relation".
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.data[position] as RelationBean)
            intent.putExtra("relation", item.value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mDataBind.topBarView.setListeners(
            topBack = {
                finish()
            }
        )
        // Starts the first load; the result arrives through the relationListResult observer
        // registered in initListener.
        viewModel.loadRelationList()
    }
}
