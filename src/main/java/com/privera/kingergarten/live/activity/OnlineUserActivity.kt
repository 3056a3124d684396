/*
 * Shows online viewers in a paged table. Pull-to-refresh asks RequestLiveViewModel for a fresh
 * list and load-more asks for the next page, and each result arrives through onlineUsersLiveData.
 * onListDataChanged closes the matching indicator, then replaces or appends table rows and
 * switches the LoadSir state between content and empty. The LoadSir callback reloads from the
 * start, and BackHandler is bound into the layout to close the screen.
 */
package com.privera.kingergarten.live.activity

import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.live.R
import com.privera.kingergarten.live.bean.OnlineUserBean
import com.privera.kingergarten.live.databinding.ActivityOnlineUserBinding
import com.privera.kingergarten.live.viewmodel.request.RequestLiveViewModel
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.bin.david.form.data.style.FontStyle
import com.kingja.loadsir.core.LoadService

@Route(path = "/live/OnlineUserActivity")
class OnlineUserActivity :
    BaseActivity<BaseViewModel, ActivityOnlineUserBinding>() {
    companion object {
        private const val TAG = "OnlineUserActivity"
    }
    /**
     * Scoped to this activity and separate from the BaseViewModel type argument; all list loading
     * and observing goes through this instance.
     */
    private val viewModel: RequestLiveViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_online_user
    /**
     * Assigned in setStatusBar; onListDataChanged and the reload callback both read it, so no
     * result may be handled before that assignment.
     */
    private lateinit var loadService: LoadService<Any>

    fun getRequestViewModel(): RequestLiveViewModel {
        return viewModel
    }
    override fun initListener() {
        super.initListener()
        // With this activity as owner, results are delivered only while it is at least started,
        // and observation ends when it is destroyed.
        getRequestViewModel().onlineUsersLiveData.observe(this) {
            onListDataChanged(it)
        }
    }

    private fun setStatusBarPadding() {
        // Pushes the content below the status bar by its height, leaving the other three sides at
        // zero.
        binding.rootFrame.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        loadService = setupLoadSir(binding.smartRefresh) {
            // Drops a callback that comes too soon after the previous one, so a fast double tap
            // does not start two reloads.
            if (ClickUtils.isFastClick()) return@setupLoadSir
            loadService.showContentCallback()
            getRequestViewModel().loadOnlineUsers(true)
        }
        binding.setClick(BackHandler())
        setStatusBarPadding()
        binding.smartRefresh.autoRefresh()
        configureTable()
    }

    private fun configureTable() {
        // The refresh listener passes true and the load-more listener passes false to the same
        // loader.
        binding.smartRefresh.setRefreshLoadMoreListeners(
            { getRequestViewModel().loadOnlineUsers(true) },
            { getRequestViewModel().loadOnlineUsers(false) }
        )

        val config = binding.dataTable.config
        // The table spans at least the screen width minus 20 dp; for example a 1080 px screen at 3
        // px per dp gives 1080 - 60 = 1020 px.
        config.setMinTableWidth(DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(20f))
        config.setShowYSequence(false)
        config.setShowXSequence(false)
        config.setShowTableTitle(false)
        config.setColumnTitleVerticalPadding(DensityUtils.dp2px(20f))
        config.setVerticalPadding(DensityUtils.dp2px(20f))

        // Alternates between two colors depending on whether the row is even or odd.
        config.setContentCellBackgroundFormat(object : BaseCellBackgroundFormat<CellInfo<*>>() {
            override fun getBackGroundColor(t: CellInfo<*>): Int {
                // Rows 0, 2 and 4 get the first color and rows 1, 3 and 5 the second; that second
                // color is reused for the column title background below.
                return if (t.row % 2 == 0) {
                    resources.getColor(R.color.common_color_979797)
                } else {
                    resources.getColor(R.color.common_color_848787)
                }
            }
        })
        config.setColumnTitleStyle(
            FontStyle(
                this,
                16,
                resources.getColor(R.color.common_color_333333),
                Typeface.SERIF
            )
        )
        config.setContentStyle(
            FontStyle(
                this,
                14,
                resources.getColor(R.color.common_color_666666),
                Typeface.DEFAULT
            )
        )
        config.setColumnTitleBackground(
            BaseBackgroundFormat(
                resources.getColor(R.color.common_color_848787)
            )
        )
    }

    /**
     * 监听在线用户列表变化
     */
    private fun onListDataChanged(it: ListDataUiState<OnlineUserBean>) {
        // The indicator is closed before the success check, so a failed request still stops it; a
        // refresh also re-enables load more, which a successful result then narrows to hasMore.
        if (it.isRefresh) {
            binding.smartRefresh.setEnableLoadMore(true)
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }

        Logger.i(TAG, "it.statis: isEmpty: ${it.isEmpty}, hasMore: ${it.hasMore}, isRefresh: ${it.isRefresh}")

        // On failure nothing below runs, so the table keeps its previous rows and LoadSir keeps
        // its current state.
        if (it.isSuccess) {
            Logger.d(TAG, "onlineUserBean: ${it.listData}")
            binding.smartRefresh.setEnableLoadMore(it.hasMore)
            // An empty result shows the empty page whether it came from a refresh or a load more.
            if (it.isEmpty) {
                loadService.showEmptyCallback()
            } else {
                if (it.isRefresh) {
                    // A refresh replaces every row in the table.
                    binding.dataTable.setData(it.listData)
                    loadService.showSuccess()
                } else {
                    // In this branch isRefresh is false, so the second argument is always true.
                    binding.dataTable.addData(
                        it.listData,
                        !it.isRefresh
                    )
                    loadService.showSuccess()
                }
            }
        }
    }

    /**
     * Bound through setClick, so the layout calls onBackClick and there is no Kotlin call
     * site. That is why it is marked unused.
     */
    inner class BackHandler {
        @Suppress("unused")
        /**
         * 处理页面返回按钮点击事件
         */
        fun onBackClick() {
            finish()
        }
    }

}
