/*
 * Shows the babies linked to the current user, lets the user tick or untick each one, and returns
 * the ticked ones as the activity result. Setup happens in setStatusBar: it wires the load-state
 * view with a retry that reloads, the back and confirm buttons and the list, then asks
 * RequestHomeEntranceViewModel for the data. The observer registered in initListener receives each
 * ResultState and switches the load-state view between content, empty and error. The adapter's
 * data list is the shared state: item clicks flip isChecked in place, and confirm reads those
 * flags back.
 */
package com.privera.kingergarten.home.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleLoadError
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.CircleSyncAdapter
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.databinding.ActivityCircleSyncBinding
import com.privera.kingergarten.home.viewmodel.request.RequestHomeEntranceViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState

@Route(path = "/home/CircleSyncActivity")
class CircleSyncActivity : BaseActivity<BaseViewModel, ActivityCircleSyncBinding>() {

    /**
     * Assigned in setStatusBar; handleResultState uses it, so a result delivered before that
     * assignment would throw on this lateinit.
     */
    private lateinit var loadSir: LoadService<*>

    /**
     * The user info is read once, on first access, so later changes to appViewModel.userInfo are
     * not seen by this screen.
     */
    private val userInfoLazy = lazy { AppProviders.appViewModel.userInfo.value }
    private val viewModelLazy = viewModels<RequestHomeEntranceViewModel>()
    private val adapterLazy = lazy { CircleSyncAdapter() }

    /**
     * Adapter
     */
    private val adapter: CircleSyncAdapter by adapterLazy

    /**
     * User Info
     */
    private val userInfo: UserInfo? by userInfoLazy

    /**
     * ViewModel
     */
    private val viewModel: RequestHomeEntranceViewModel by viewModelLazy

    override fun getLayoutId(): Int = R.layout.activity_circle_sync

    override fun initListener() {
        viewModel.attentionBabies.observe(this) { resultState -> handleResultState(resultState) }
    }

    /**
     * 处理结果状态
     */
    private fun handleResultState(resultState: ResultState<MutableList<AttentionBabyInfoBean>>) {
        parseState(resultState, {
            val adapterData = adapter.data
            // An empty result still replaces the list if the adapter already holds items, so stale
            // rows are cleared and the success view is shown; only an empty result on an empty
            // list shows the empty page.
            if (it.isNotEmpty() || !adapterData.isNullOrEmpty()) {
                adapter.setNewInstance(it)
                loadSir.showSuccess()
                return@parseState
            }
            loadSir.showEmptyCallback()
        }, {
            handleLoadError(it, adapter, loadSir)
            // On failure the error, adapter and load service go to handleLoadError, and the error
            // code and message are logged.
            Logger.log(TAG, "获取关联宝宝信息失败： errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        val recyclerView = mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false), adapter
        )
        // Draws a 0.5dp divider in the given colour, indented 77dp from the left edge.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                dividerHeight = DensityUtils.dp2px(0.5f).toFloat(),
                leftMargin = DensityUtils.dp2px(77f).toFloat(),
                color = recyclerView.resources.getColor(R.color.course_color_1A666666)
            )
        )
        adapter.setOnItemClickListener { adapter, itemView, position -> onItemClick(adapter, itemView, position) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        // The cast expects every adapter item to be an AttentionBabyInfoBean. The flag is stored
        // on the bean itself, so only this row needs redrawing.
        val babyInfoBean = adapter.data[position] as AttentionBabyInfoBean
        babyInfoBean.isChecked = !babyInfoBean.isChecked
        adapter.notifyItemChanged(position)
    }

    private fun onConfirmClick(v: View) {
        // Returns early when isFastClick reports a rapid repeat tap, so one tap cannot finish the
        // activity twice.
        if (ClickUtils.isFastClick()) return
        // Keeps only the ticked beans, in list order; with none ticked the list is empty but is
        // still returned.
        val data = adapter.data
            .mapNotNull { if ((it as AttentionBabyInfoBean).isChecked) it else null }
        // The selection goes into this activity's own intent under "sync_data" and is returned to
        // the caller with RESULT_OK.
        intent.putParcelableArrayListExtra("sync_data", data as ArrayList<out Parcelable?>)
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        // The retry callback switches back to the content state and reloads; with no user info the
        // request uses userId -1.
        loadSir = mDataBind.recyclerView.setupLoadSir {
            loadSir.showContentCallback()
            viewModel.loadAttentionBabies(userId = userInfo?.id ?: -1)
        }
        mDataBind.topBarView.setListeners(topBack = { finish() })
        mDataBind.confirmView.setOnClickListener { onConfirmClick(it) }
        initRecyclerView()
        // This first load also falls back to userId -1; its result reaches handleResultState
        // through the observer.
        viewModel.loadAttentionBabies(userId = userInfo?.id ?: -1) // -> observer handleResultState
    }

    companion object {
        private const val TAG = "CircleSyncActivity"
    }

}
