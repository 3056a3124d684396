/*
 * Shows a two-column grid of star-baby entries for the current child's school and lets the user
 * page through them, open one, or delete one. Loading runs through
 * RequestStarBabyViewModel.loadList, where true fetches the first page and false the next. Its
 * listState feeds handleListDataState, which updates the adapter, LoadSir and the SmartRefresh
 * layout together. App-wide refresh and child-switch events start a new first-page load. For
 * deletion, showDeleteConfirm records the pressed position, and a successful resultState removes
 * that row from the adapter.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusBabyAdapter
import com.privera.kingergarten.campus.bean.CampusBabyBean
import com.privera.kingergarten.campus.databinding.ActivityStarBabyBinding
import com.privera.kingergarten.campus.viewmodel.request.RequestStarBabyViewModel
import com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.TwoButtonDialog
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState

@Route(path = "/campus/StarBabyActivity")
class StarBabyActivity : BaseActivity<StarBabyViewModel, ActivityStarBabyBinding>() {
    /**
     * Assigned in setStatusBar. handleListState reads it, so it must be set before any list state
     * arrives, since reading an unassigned lateinit throws.
     */
    private lateinit var loadSir: LoadService<Any>

    /**
     * Reads childInfoState on each access, so every loadList call uses the current child's
     * schoolId.
     */
    private val childInfo: ChildInfo? get() =
        AppProviders.appViewModel.childInfoState.value

    /**
     * Scoped to this activity. It is separate from mViewModel, which is bound to the layout.
     */
    private val requestViewModel: RequestStarBabyViewModel by viewModels()

    private val adapter: CampusBabyAdapter by lazy { CampusBabyAdapter() }

    companion object {
        private const val TAG = "StarBabyActivity"
    }

    /**
     * Holds -1 when no row has been chosen for deletion. showDeleteConfirm sets it, and
     * handleResultState reads it.
     */
    private var selectedPosition = -1
    override fun getLayoutId(): Int = R.layout.activity_star_baby

    override fun initListener() {
        super.initListener()
        // Both observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        requestViewModel.listState.observe(this) { state -> handleListState(state) }
        requestViewModel.resultState.observe(this) { resultState ->
            handleResultState(
                resultState
            )
        }
        // Only a true payload triggers a reload in either handler. False is ignored.
        AppProviders.eventViewModel.refreshEvent.observeEvent(this, Observer { refresh -> onRefreshEvent(refresh) })
        AppProviders.appViewModel.childSwitch.observeEvent(this, Observer { reload -> onReloadEvent(reload) })

    }

    /**
     * 设置页面StatusBar顶部
     */
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // 通过页面状态统一性处理类，管理列表界面的状态
        // 绑定界面状态统一管理工具实现多种状态显示系统显示桥接
        loadSir = setupLoadSir(mDataBind.smartRefresh) {
            loadSir.showContentCallback()
            // 重新加载或初始化adapter数据
            adapter.setList(null)
            requestViewModel.loadList("relation", childInfo?.schoolId, true)
        }
        mDataBind.click = ClickHandler()
        mDataBind.vm = mViewModel
        // The two literals are equal, so voteCount is set to 8.
        mViewModel.voteCount.set(if ("relation" == "relation") 8 else 0)

        mDataBind.smartRefresh.autoRefresh()

        applyStatusBarPadding()
        setupViews()
    }

    // ------- List State -------
    private fun handleListState(state: ListDataUiState<CampusBabyBean>) {
        // Passes the adapter, the LoadSir service and the refresh layout, so one helper updates
        // the list and its status views from the same state.
        handleListDataState(
            data = state,
            baseQuickAdapter = adapter,
            loadService = loadSir,
            recyclerView = mDataBind.recyclerView,
            smartRefresh = mDataBind.smartRefresh
        )
    }

    // ------- Result State -------
    private fun handleResultState(resultState: ResultState<String>) {
        // parseState sends a success to onSuccess with a message string and a failure to onError
        // with an error code and message.
        parseState(
            resultState,
            onSuccess = {
                ToastUtils.showShort(it)
                if (selectedPosition != -1) {
                    adapter.data.removeAt(selectedPosition)
                    adapter.notifyItemRemoved(selectedPosition)
                }
            },
            onError = {
                ToastUtils.showShort(it.errorMsg)
                Logger.error(TAG, "del failed, errCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            }
        )
    }

    // ------- Event Handlers -------
    private fun onRefreshEvent(data: Boolean) {
        // Reloads the first page but keeps the current items until the new data arrives, unlike
        // onReloadEvent.
        if (data) requestViewModel.loadList("relation", childInfo?.schoolId, true)
    }

    private fun onReloadEvent(data: Boolean) {
        if (data) {
            // Clears the list first so the previous child's entries are not shown while the new
            // school's list loads.
            adapter.setList(null)
            requestViewModel.loadList("relation", childInfo?.schoolId, true)
        }
    }

    // ------- Setup UI -------
    private fun applyStatusBarPadding() {
        // Pads the top by the status bar height so the content sits below the bar.
        mDataBind.statusBarView
            .setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    private fun setupViews() {
        // A pull-to-refresh requests the first page (true), and load-more requests the next page
        // (false).
        mDataBind.smartRefresh.setRefreshLoadMoreListeners(
            onRefreshListener = { requestViewModel.loadList("relation", childInfo?.schoolId, true) },
            onLoadMoreListener = { requestViewModel.loadList("relation", childInfo?.schoolId, false) }
        )

        // 初始化项目列表数据
        mDataBind.recyclerView.setupRecyclerView(
            GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false),
            adapter
        )

        // A click on an item's child view opens that entry's detail screen.
        adapter.setOnItemChildClickListener { a, v, p -> openBabyDetail(a, v, p) }

        if ("relation" == "teacher")
            adapter.setOnItemLongClickListener { a, v, p ->
                showDeleteConfirm(
                    a,
                    v,
                    p
                )
            }
    }


    private fun openBabyDetail(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // The cast is needed because the listener receives an adapter with wildcard types.
        val item = a.data[p] as CampusBabyBean
        ARouter.getInstance().build("/campus/BabyDetailActivity")
            .withInt("baby_id", item.id).navigation()
    }

    /**
     * Returns true to consume the long press.
     */
    private fun showDeleteConfirm(a: BaseQuickAdapter<*, *>, v: View, p: Int): Boolean {
        val item = a.data[p] as CampusBabyBean
        TwoButtonDialog(
            this, "删除提示", "你确定要删除这位明星宝宝吗？", "取消", "确定",
            object : BaseDialog.DialogButtonListener {
                override fun onConfirm() {
                    requestViewModel.deleteBaby(item.id)
                }

                override fun onCancel() {}
            }
        ).show()
        // The position is stored when the dialog opens, not when the user confirms. onConfirm
        // deletes by the item's id, and a successful result removes the row at this position.
        selectedPosition = p
        return true
    }

    // ===== Click Handlers =====
    inner class ClickHandler {
        fun openCreate() {
            // Opens the creation screen with is_update false, so it starts a new entry.
            ARouter.getInstance().build("/campus/BabyCreateActivity")
                .withBoolean("is_update", false).navigation()
        }

        fun goBack() {
            // Closes this screen.
            finish()
        }
    }
}
