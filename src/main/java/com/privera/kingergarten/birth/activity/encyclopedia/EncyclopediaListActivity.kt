/*
 * Shows the child points of one encyclopedia entry in a refreshable list. ARouter opens it with an
 * id and a name. The id drives each load: loadChildList runs on start, on pull-to-refresh, on
 * retry from the load-state page, and on a true app-wide refresh event, and each call is skipped
 * while the id is -1. Results come back through childList, observed in initListener, which ends
 * the refresh and switches the LoadService between the content, empty and error pages. Tapping a
 * row opens the detail page with that row's id.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.EncyclopediaPointAdapter
import com.privera.kingergarten.birth.databinding.ActivityEncyclopediaListBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestEncyclopediaViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.view.CommonHeaderView
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.handleResultState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import bean.EncyclopediaBean

/**
 * 说明：百科列表
 */
@Route(path = "/birth/EncyclopediaListActivity")
class EncyclopediaListActivity : BaseActivity<BaseViewModel, ActivityEncyclopediaListBinding>() {

    /**
     * -1 means no id was passed, and every load call is guarded against it.
     */
    @Autowired(name = "encyclopedia_id")
    @JvmField
    var encyclopediaId = -1

    /**
     * Used only as the header title; it stays empty when no name was passed.
     */
    @Autowired(name = "encyclopedia_name")
    @JvmField
    var encyclopediaName: String = ""

    /** 请求的 ViewModel */
    private val requestViewModel by viewModels<RequestEncyclopediaViewModel>()

    /**
     * Assigned in setStatusBar; the observers and the retry callback use it afterwards.
     */
    private lateinit var loadSir: LoadService<Any>

    /** 百科知识点列表适配器 */
    private val pointAdapter: EncyclopediaPointAdapter by lazy {
        EncyclopediaPointAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_encyclopedia_list
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        val topbarView: CommonHeaderView = mDataBind.topbarView
        // Shows the injected name, or an empty title when none was passed.
        topbarView.setTitleStr(encyclopediaName)
        topbarView.setListeners(::finish)
        // The retry callback refers to loadSir, which is assigned once setupLoadSir returns; it
        // restores the content page before reloading.
        loadSir = mDataBind.refreshLayout.setupLoadSir {
            loadSir.showContentCallback()
            if (encyclopediaId != -1) {
                requestViewModel.loadChildList(encyclopediaId)
            }
        }
        initRecyclerView()
        // First load; its result reaches the childList observer set up in initListener.
        if (encyclopediaId != -1) {
            requestViewModel.loadChildList(encyclopediaId)
        }
    }

    private fun initRecyclerView() {
        // Load-more does nothing, because each response replaces the whole list through
        // setNewInstance.
        mDataBind.refreshLayout.setRefreshLoadMoreListeners(onRefreshListener = {
            if (encyclopediaId != -1) {
                requestViewModel.loadChildList(encyclopediaId)
            }
        }, onLoadMoreListener = {})
        mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(this), pointAdapter).apply {
            // Gives a 10dp divider and 10dp spacing between rows.
            addItemDecoration(
                DividerItemDecoration(
                    dividerHeight = DensityUtils.dp2px(10f).toFloat(),
                    space = DensityUtils.dp2px(10f).toFloat(),
                    color = resources.getColor(R.color.course_color_1A666666)
                )
            )
        }

        pointAdapter.setOnItemClickListener { adapter, _, position ->
            if (!ClickUtils.isFastClick()) {
                // This relies on the adapter holding EncyclopediaBean items.
                val bean = adapter.data[position] as EncyclopediaBean
                ARouter.getInstance().build("/birth/EncyclopediaDetailActivity")
                    .withInt("encyclopedia_id", bean.id)
                    .navigation()
            }
        }
    }

    override fun initListener() {
        requestViewModel.childList.observe(this) {
            handleResultState(it, { list ->
                mDataBind.refreshLayout.finishRefresh()
                // An empty result shows the empty page but leaves earlier adapter data in place.
                if (list.isNotEmpty()) {
                    loadSir.showSuccess()
                    pointAdapter.setNewInstance(list)
                } else {
                    loadSir.showEmptyCallback()
                }
            }, { error ->
                mDataBind.refreshLayout.finishRefresh()
                // If no rows were ever shown, the error page carries the message; otherwise the
                // old list stays visible and a toast reports the error.
                if (pointAdapter.data.isEmpty()) {
                    loadSir.showErrorCallbackAndShow(error.errorMsg)
                } else {
                    ToastUtils.showToast(error.errorMsg)
                }
                Logger.e(
                    TAG,
                    "获取列表失败： errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
                )
            })
        }
        // An app-wide refresh event reloads only when it carries true.
        AppProviders.appViewModel.refreshEvent.observeInActivity(this) { code ->
            if (code) {
                if (encyclopediaId != -1) {
                    requestViewModel.loadChildList(encyclopediaId)
                }

            }
        }
    }

    companion object {
        /**
         * Tag for the error log written when a load fails.
         */
        private const val TAG = "EncyclopediaListActivity"
    }
}
