/*
 * Shows the tracking timeline for one order. ARouter fills orderId from the "order_id" extra.
 * setStatusBar then colours the status bar, wraps the list in a load-state service, wires the back
 * icon, sets up the list and, when orderId is not -1, asks the view model to load. Results on
 * logisticsState go through handleResult, which shows the list, an empty state or an error state.
 */
package com.privera.kingergarten.mall.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.handleState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.LogisticsAdapter
import com.privera.kingergarten.mall.bean.LogisticsBean
import com.privera.kingergarten.mall.databinding.ActivityLogisticsBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestLogisticsViewModel
import com.privera.kingergarten.mall.widget.TimeAxisItemDecoration
import com.kingja.loadsir.core.LoadService
import kotlin.jvm.JvmField
import state.ResultState

@Route(path = "/mall/LogisticsActivity")
class LogisticsActivity : BaseActivity<BaseViewModel, ActivityLogisticsBinding>() {

    private lateinit var loadSir: LoadService<Any>
    private val mViewModel: RequestLogisticsViewModel by viewModels()
    private val mAdapter: LogisticsAdapter by lazy {
        LogisticsAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics
    }

    override fun initListener() {
        mViewModel.logisticsState.observe(this){
            handleResult(it)
        }
    }

    /**
     * handleState is given three callbacks: one for data, one for an error object and one for a
     * plain message.
     */
    private fun handleResult(it:ResultState<List<LogisticsBean>>){
        handleState(it, { list ->
            if (list.isNotEmpty()) {
                loadSir.showSuccess()
                // Each non-empty result adds a TimeAxisItemDecoration built from the same list the
                // adapter receives, so the timeline drawing and the rows share one data set.
                mDataBind.recyclerView.addItemDecoration(TimeAxisItemDecoration(this, list));
                mAdapter.setNewInstance(list.toMutableList())
            } else {
                loadSir.showEmptyCallback()
            }
        }, { errorInfo ->
            loadSir.showErrorCallbackAndShow(errorInfo.errorMsg)
            // Failures that carry an error object also log its code and message under the
            // activity's name. Plain-message failures only show the text.
            Logger.error("LogisticsActivity", "logistics info failed, errorCode: ${errorInfo.errCode},errorMsg: ${errorInfo.errorMsg}")
        }, { message ->
            loadSir.showErrorCallbackAndShow(message)
        })
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#D9D9D9"))
        loadSir = mDataBind.recyclerView.setupLoadSir {  }
        mDataBind.backIcon.setOnClickListener {
            finish()
        }

        initRecyclerView()

        // -1 is the field's default and means no id was passed, so no request is sent.
        if (orderId != -1) {
            mViewModel.loadLogistics(orderId)
        }
    }

    private fun initRecyclerView(){
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false),
            mAdapter
        )
    }

    /**
     * Stays -1 unless the autowired injector finds an "order_id" int extra.
     */
    @JvmField
    @Autowired(name = "order_id")
    var orderId: Int = -1
}
