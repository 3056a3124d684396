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
import com.kingja.loadsir.core.b
import z3.c

@Route(path = "/live/OnlineUserActivity")
class OnlineUserActivity :
    BaseActivity<BaseViewModel, ActivityOnlineUserBinding>() {
    companion object {
        private const val TAG = "OnlineUserActivity"
    }
    /**
     * This is separate from the BaseViewModel type argument. It is the model that loads and
     * publishes the online users.
     */
    private val viewModel: RequestLiveViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_online_user
    private lateinit var loadService: b<Any>

    fun getRequestViewModel(): RequestLiveViewModel {
        return viewModel
    }
    override fun initListener() {
        super.initListener()
        // Every emission, whether refresh or load-more and success or failure, goes to
        // onListDataChanged.
        getRequestViewModel().onlineUsersLiveData.observe(this) {
            onListDataChanged(it)
        }
    }

    private fun setStatusBarPadding() {
        // Top padding equals the status bar height so the content starts below it.
        binding.rootFrame.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // Retry from the load-state view. Repeated fast taps are ignored, then the content is
        // shown again and the list reloads as a refresh.
        loadService = binding.smartRefresh.setupLoadSir {
            if (ClickUtils.isFastClick()) return@setupLoadSir
            loadService.showContentCallback()
            getRequestViewModel().loadOnlineUsers(true)
        }
        binding.setClickHandler(BackHandler())
        setStatusBarPadding()
        binding.smartRefresh.autoRefresh()
        configureTable()
    }

    private fun configureTable() {
        binding.smartRefresh.setRefreshLoadMoreListeners(
            { getRequestViewModel().loadOnlineUsers(true) },
            { getRequestViewModel().loadOnlineUsers(false) }
        )

        val config = binding.dataTable.config
        config.k0(DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(20f))
        config.s0(false)
        config.r0(false)
        config.q0(false)
        config.U(DensityUtils.dp2px(20f))
        config.w0(DensityUtils.dp2px(20f))

        // Alternates between two colors depending on whether t.b is even or odd.
        config.W(object : d4.b<c<*>>() {
            override fun c(t: c<*>): Int {
                return if (t.b % 2 == 0) {
                    resources.getColor(R.color.common_color_979797)
                } else {
                    resources.getColor(R.color.common_color_848787)
                }
            }
        })
        config.T(
            j4.a_2(
                this,
                16,
                resources.getColor(R.color.common_color_333333),
                Typeface.SERIF
            )
        )
        config.Y(
            j4.a_2(
                this,
                14,
                resources.getColor(R.color.common_color_666666),
                Typeface.DEFAULT
            )
        )
        config.Q(
            d4.a_2(
                resources.getColor(R.color.common_color_848787)
            )
        )
    }

    /**
     * 监听在线用户列表变化
     */
    private fun onListDataChanged(it: ListDataUiState<OnlineUserBean>) {
        // The spinners stop whatever the result, so a failed request still ends the refresh or
        // load-more state.
        if (it.isRefresh) {
            // A refresh turns load-more back on, since an earlier page with no more data may have
            // turned it off.
            binding.smartRefresh.setEnableLoadMore(true)
            binding.smartRefresh.finishRefresh()
        } else {
            binding.smartRefresh.finishLoadMore()
        }

        Logger.i(TAG, "it.statis: isFirstEmpty: ${it.isFirstEmpty}, hasMore: ${it.hasMore}, isRefresh: ${it.isRefresh}")

        // On failure the table keeps its current rows.
        if (it.isSuccess) {
            Logger.d(TAG, "onlineUserBean: ${it.listData}")
            binding.smartRefresh.setEnableLoadMore(it.hasMore)
            // An empty first page shows the empty view instead of an empty table.
            if (it.isFirstEmpty) {
                loadService.showEmptyCallback()
            } else {
                if (it.isRefresh) {
                    binding.dataTable.s(it.listData)
                    loadService.h()
                } else {
                    binding.smartRefresh.setEnableLoadMore(true)
                    binding.dataTable.j(
                        it.listData,
                        !it.isRefresh
                    )
                    loadService.h()
                }
            }
        }
    }

    /**
     * Bound through setClickHandler, so the layout calls onBackClick and there is no Kotlin call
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
