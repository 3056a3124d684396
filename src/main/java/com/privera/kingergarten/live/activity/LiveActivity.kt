/*
 * Shows a live-camera screen for the current child: it loads the child's monitor devices, lets the
 * user pick one, and decides from that device's morning and afternoon time windows whether its
 * stream may play. Request results arrive as LiveData from RequestLiveViewModel and are handled by
 * the callbacks registered in initListener, which write visibility and text fields on
 * LiveViewModel. The play state is published into totalLiveData; its observer re-runs
 * updateMonitorState, and a CountDownTimer publishes the next state at the coming window boundary.
 * Rx intervals repeat a request every 30 seconds until onDestroy disposes them. setStatusBar must
 * run before any monitor result arrives, since it creates loadsir.
 */
package com.privera.kingergarten.live.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.appViewModel
import com.privera.kingergarten.common.base.eventViewModel
import com.privera.kingergarten.common.base.ext.navigateToLoginIfNeeded
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showLoadingCallback
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.live.R
import com.privera.kingergarten.live.adapter.MonitorAdapter
import com.privera.kingergarten.live.bean.MonitorBean
import com.privera.kingergarten.live.bean.OnlineUserBean
import com.privera.kingergarten.live.databinding.ActivityLiveBinding
import com.privera.kingergarten.live.viewmodel.request.RequestLiveViewModel
import com.privera.kingergarten.live.viewmodel.state.LiveViewModel
import com.privera.kingergarten.live.widget.GridSpacingItemDecoration
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.bin.david.form.data.style.FontStyle
import com.kingja.loadsir.core.LoadService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import state.ResultState
import java.util.concurrent.TimeUnit

@Route(path = "/live/LiveActivity")
class LiveActivity : BaseActivity<LiveViewModel, ActivityLiveBinding>() {
    /**
     * Joined with the current monitor's liveId and written to headline, only when the play state
     * becomes VISIBLE.
     */
    private val liveUrlPrefix = "https://tv.swlive.cn/external-play/live?id="


    /**
     * lateinit: onMonitorStateChanged throws if a result arrives before setStatusBar has assigned
     * this.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * The device last passed to updateMonitorState; onPlayStatusChanged re-evaluates it on every
     * play-state change.
     */
    private var currentMonitor: MonitorBean? = null

    // 孩子状态
    private val childInfo: ChildInfo? by lazy {
        // Read once, on first access; if appViewModel later holds a different object, this
        // property does not see it. A null value sends a null studentId to every request.
        appViewModel.childInfo.value
    }

    // 直播设备选中状态
    private var currentPosition = -1

    // 请求直播间的 ViewModel
    private val viewModel: RequestLiveViewModel by viewModels()

    /**
     * Assigned only in the non-"relation" branch of refreshPolling; disposed in onDestroy.
     */
    private var pollDisposable: Disposable? = null
    /**
     * The 30-second loadName poll; refreshPolling disposes the old one before replacing it, so
     * repeated calls never stack subscriptions.
     */
    private var delayDisposable: Disposable? = null

    // 直播设备列表适配器
    private val monitorAdapter: MonitorAdapter by lazy { MonitorAdapter(arrayListOf()) }
    /**
     * At most one timer is pending, because startCountDown cancels the previous one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Last visibility published to totalLiveData. Setting it to -1 makes the next
     * updateMonitorState publish unconditionally; that call returns early, and the observer's
     * second call does the text and timer work.
     */
    private var visibleState = -1

    companion object {
        private const val TAG = "LiveActivity"

        // 一小时的毫秒值。
        private const val ONE_HOUR_MILLIS = (60 * 60 * 1000)
    }

    override fun getLayoutId(): Int = R.layout.activity_live

    /**
     * 监控列表，回调事件。
     *
     * @param resultState 监控列表数据.
     */
    private fun onMonitorStateChanged(resultState: ResultState<List<MonitorBean>>) {
        // On a non-empty list, the first device is selected, the play state is forced to republish
        // and polling starts. An empty list or an error shows the loading callback and sets
        // loadingVisibility INVISIBLE, so refreshPolling then starts no 30-second poll.
        parseState(
            resultState,
            onSuccess = { list ->
                if (list.isNotEmpty()) {
                    // 成功
                    loadsir.showSuccess()
                    // With one to three devices, the column count equals the list size so they
                    // fill one row; four or more keep the 4 columns set in setupMonitorRecycler.
                    if (list.size <= 3) {
                        mDataBind.monitorRecycler.layoutManager = GridLayoutManager(this, list.size)
                    }
                    // 更新布局数据
                    currentPosition = 0
                    visibleState = -1
                    updateMonitorState(list[0])
                    monitorAdapter.setNewInstance(list.toMutableList())
                    // Set after updateMonitorState and just before refreshPolling, so in this
                    // branch refreshPolling always starts the 30-second poll.
                    stateViewModel.loadingVisibility.set(View.VISIBLE)
                    refreshPolling()
                } else {
                    // 更新界面为空布局
                    loadsir.showLoadingCallback()
                    stateViewModel.loadingVisibility.set(View.INVISIBLE)
                    refreshPolling()
                }
            },
            onError = { info ->
                // 更新界面为空布局
                loadsir.showLoadingCallback()
                stateViewModel.loadingVisibility.set(View.INVISIBLE)
                // 开启轮询请求
                refreshPolling()
                ToastUtils.show(info.errorMsg)
            },
            onLoading = {
                loadsir.showLoadingCallback()
            }
        )
    }

    /**
     * 直播消息回调事件。
     *
     * @param resultState 直播消息.
     */
    private fun onOnlineUsersStateChanged(resultState: ResultState<String>) {
        // The message and the online count both write inputText, so whichever result arrives last
        // is what is shown. The button label depends only on payVip: a paid child gets the renewal
        // label and anyone else the membership label.
        parseState(
            resultState,
            onSuccess = { msg ->
                stateViewModel.inputText.set(msg)
                stateViewModel.memberButtonText.set(
                    if (childInfo?.payVip == true) "立即续费" else "成为会员"
                )
            },
            onError = { info ->
                Logger.debug(TAG, "overdueDay: ${info.errorMsg}")
            }
        )
    }

    /**
     * 在线人数回调事件
     */
    private fun onErrorStateChanged(resultState: ResultState<Int>) {
        // Handles an Int result: a count of 0 hides the close control and skips reloading; any
        // other count shows it and reloads the online users with argument true.
        parseState(
            resultState,
            onSuccess = { count ->
                stateViewModel.inputText.set("当前在线人数：$count")
                stateViewModel.closeVisibility.set(
                    if (count == 0) View.GONE else View.VISIBLE
                )
                // 重新加载用户列表。
                if (count != 0) {
                    viewModel.loadOnlineUsers(true)
                }
            },
            onError = { info -> ToastUtils.show(info.errorMsg) }
        )
    }

    /**
     * 数据监听事件，列表数据发生变化时，通知view层更新。
     */
    private fun onListDataChanged(
        state: ListDataUiState<OnlineUserBean>
    ) {
        // The join control is shown only while the list reports more pages.
        stateViewModel.joinVisibility.set(
            if (state.hasMore) View.VISIBLE else View.GONE
        )
        // 设置当前界面数据。
        setupOnlineTable(state.listData)
    }

    /**
     * 直播状态监听事件。
     */
    private fun onPlayStatusChanged(integer: Int?) {
        // The incoming value is the published play visibility, possibly null, and it drives the
        // loading view directly.
        stateViewModel.loadingVisibility.set(
            integer
        )
        // Leaves web fullscreen when playback stops while the screen is in landscape.
        if (integer == View.INVISIBLE && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mDataBind.webView.mWebChromeClient?.exitFullscreen()
        }
        // The empty view is the inverse of playback: shown for null, INVISIBLE or GONE, and hidden
        // only for VISIBLE.
        stateViewModel.emptyVisibility.set(
            if (integer == null || integer != View.VISIBLE) View.VISIBLE else View.INVISIBLE
        )
        // Re-running with visibleState already equal to the published value makes
        // updateMonitorState go on to the message and countdown. Example, morning 09:00–11:30 at
        // 08:50: the first pass publishes INVISIBLE; this pass starts a 600,000 ms timer whose
        // finish publishes VISIBLE.
        currentMonitor?.let { updateMonitorState(it) }

        if (integer == View.VISIBLE && currentMonitor != null) {
            stateViewModel.headline.set(liveUrlPrefix + currentMonitor!!.liveId)
        }
    }

    /**
     * 会员费支付回调事件
     */
    private fun onVipPaid(b: Boolean) {
        // After a payment event, marks the cached child as paid, reloads its monitors, and writes
        // the same object back so appViewModel observers are notified.
        if (b && "relation" == "relation") {
            childInfo?.payVip = true
            viewModel.loadMonitors("relation", childInfo?.studentId)
            appViewModel.childInfo.value = childInfo?.apply { payVip = true }
        }
    }

    /**
     * Reloads the monitor list whenever the app-wide status event is true; false is ignored.
     */
    private fun onVipStatusChanged(b: Boolean) {
        if (b) {
            viewModel.loadMonitors("relation", childInfo?.studentId)
        }
    }

    /**
     * 顶部状态栏。
     */
    private fun applyStatusBarPadding() {
        // Pushes the top bar down by the status-bar height so its content is not drawn under it.
        mDataBind.topNameLayout.setPadding(
            0, StatusBarUtils.getStatusBarHeight(this), 0, 0
        )
    }

    /**
     * 初始化监控设备列表。
     */
    private fun setupMonitorRecycler() {
        // Starts at 4 columns; onMonitorStateChanged narrows this for short lists, and taps go
        // through selectMonitor.
        mDataBind.monitorRecycler.setupRecyclerView(
            GridLayoutManager(this, 4), monitorAdapter, false
        ).addItemDecoration(GridSpacingItemDecoration())
        monitorAdapter.setOnItemClickListener { bean, position ->
            selectMonitor(bean, position)
        }
    }


    /**
     * Toggles the window flag that keeps the display on: set during setup and cleared in
     * onDestroy.
     */
    private fun setKeepScreenOn(isOpenLight: Boolean) {
        if (isOpenLight) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Used as the setup step: the binding, loadsir, keep-screen-on flag and device list are all
     * prepared before the first loadMonitors request.
     */
    @SuppressLint("CheckResult")
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // 初始化 LoadService
        loadsir = setupLoadSir(mDataBind.monitorFrame) {
        }

        mDataBind.setClick(ClickHandler())
        mDataBind.setViewmodel(stateViewModel)

        // 保持屏幕亮度
        setKeepScreenOn(true)

        // 设置状态栏。
        applyStatusBarPadding()

        // 设置监控设备列表
        setupMonitorRecycler()

        // 获取实时数据
        viewModel.loadMonitors("relation", childInfo?.studentId)
    }

    /**
     * 选中当前监控设备。
     *
     * @param monitorBean 监控信息.
     * @param position 所在的列表索引.
     */
    private fun selectMonitor(monitorBean: MonitorBean?, position: Int) {
        // The position is recorded even when the bean is null, so a later tap on the same cell is
        // ignored. Resetting visibleState makes the new device's window publish afresh.
        if (currentPosition != position) {
            if (monitorBean != null) {
                countDownTimer?.cancel()
                visibleState = -1
                updateMonitorState(monitorBean)
            } else {
                Logger.info(TAG, "monitor data is null")
            }
            currentPosition = position
        }
    }

    /**
     * 区分不同请求逻辑
     */
    private fun refreshPolling() {
        // Calls loadMsg once on every call; the repeating loadName request is restarted only while
        // loadingVisibility is VISIBLE.
        stateViewModel.progressVisibility.set(
            if ("relation" == "relation") View.VISIBLE else View.GONE
        )
        // 开启轮询请求
        when ("relation") {
            "relation" -> {
                viewModel.loadMsg(childInfo?.studentId)
                if (stateViewModel.loadingVisibility.get() == View.VISIBLE) {
                    // 每30秒请求一次
                    delayDisposable?.dispose()
                    // interval without an initial delay fires its first loadName 30 seconds after
                    // subscribing, then every 30 seconds on the main thread.
                    delayDisposable = Observable.interval(30, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewModel.loadName(childInfo?.studentId)
                        }
                }
            }

            else -> {
                // 每30秒请求一次
                pollDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.loadCount()
                    }
            }
        }
    }

    /**
     * 更新界面。
     *
     * @param data 要切换的设备.
     */
    private fun updateMonitorState(data: MonitorBean) {
        // Today's date is joined with each HH:mm window time; both window ranges include their
        // start and end instants.
        currentMonitor = data

        var visible = View.INVISIBLE
        data.run {
            val currentTime = DateUtils.getNowMillis()
            val date = DateUtils.formatNow("yyyy-MM-dd")
            // 获取早上和下午开始时间和结束时间的时间戳
            val zaoOpenMillis = DateUtils.parseDateToMillis("$date $zaoOpen", "yyyy-MM-dd HH:mm")
            val zaoCloseMillis = DateUtils.parseDateToMillis("$date $zaoClose", "yyyy-MM-dd HH:mm")
            val wuOpenMillis = DateUtils.parseDateToMillis("$date $wuOpen", "yyyy-MM-dd HH:mm")
            val wuCloseMillis = DateUtils.parseDateToMillis("$date $wuClose", "yyyy-MM-dd HH:mm")

            // 当前时间是否在直播播放限制时间范围类。
            if (currentTime in zaoOpenMillis..zaoCloseMillis || currentTime in wuOpenMillis..wuCloseMillis) {
                visible = View.VISIBLE
            }

            Logger.info(TAG, "visible: $visible, visibleState: $visibleState")
            // 有效时间状态发生改变时，只通知播放状态并返回。
            if (visibleState != visible) {
                visibleState = visible
                viewModel.totalLiveData.value = visible
                return
            }

            stateViewModel.errorMessage.set(
                "视频在每天${zaoOpen}到${zaoClose}和${wuOpen}到${wuClose}期间播放"
            )

            // Branch order matters. Example, windows 08:00–11:30 and 14:00–17:00 at 13:10: the
            // first two branches fail, then the third gives diff 3,000,000 ≤ 3,600,000, so a timer
            // publishes VISIBLE at 14:00. At 12:30 the diff is 5,400,000, so no timer is started.
            when {
                // 未到早上直播时间。
                currentTime < zaoOpenMillis -> {
                    Logger.debug(TAG, "currentTime < zaoOpen")
                    val diffMillis = zaoOpenMillis - currentTime
                    if (diffMillis <= ONE_HOUR_MILLIS) {
                        startCountDown(diffMillis, true)
                    }
                }
                // 当前时间在早上直播时间范围内。
                currentTime in zaoOpenMillis..zaoCloseMillis -> {
                    Logger.debug(TAG, "currentTime in zaoOpen..zaoClose")
                    val diffMillis = zaoCloseMillis - currentTime
                    // Inside a window the timer runs to the close, and its finish publishes
                    // INVISIBLE.
                    startCountDown(diffMillis, false)
                }
                // 未到下午直播时间。
                currentTime < wuOpenMillis -> {
                    val diffMillis = wuOpenMillis - currentTime
                    if (diffMillis <= ONE_HOUR_MILLIS) {
                        Logger.debug(TAG, "currentTime < wuOpen")
                        startCountDown(diffMillis, true)
                    }
                }
                // 当前时间在下午直播时间范围内。
                currentTime in wuOpenMillis..wuCloseMillis -> {
                    Logger.debug(TAG, "currentTime in wuOpen..wuClose")
                    val diffMillis = wuCloseMillis - currentTime
                    startCountDown(diffMillis, false)
                }
                // 其他时间段取消倒计时。
                else -> {
                    // After the afternoon close no boundary is left today, so any pending timer is
                    // dropped.
                    countDownTimer?.cancel()
                }
            }
        }
    }

    /**
     * 刷新表格数据。
     */
    private fun setupOnlineTable(data: List<OnlineUserBean>) {
        // Reapplies the table configuration on every list update; the minimum width is the screen
        // width less 20dp.
        val tp = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val contentStyle = FontStyle(
            this,
            14,
            resources.getColor(R.color.common_color_666666),
            Typeface.DEFAULT
        )
        contentStyle.fillPaint(tp)
        val table = mDataBind.dataTable
        val config = table.config
        config.setMinTableWidth(DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(20f))
        config.setShowYSequence(false)
        config.setShowXSequence(false)
        config.setColumnTitleVerticalPadding(
            DensityUtils.dp2px(20f)
        )
        config.setVerticalPadding(
            DensityUtils.dp2px(20f)
        )
        config.setColumnTitleStyle(
            FontStyle(
                this,
                16,
                table.resources.getColor(R.color.common_color_333333),
                Typeface.SERIF
            )
        )
        config.setContentStyle(contentStyle)
        config.setContentCellBackgroundFormat(object : BaseCellBackgroundFormat<CellInfo<*>>() {
            // The row index decides the colour, so even rows get one colour and odd rows the
            // other.
            override fun getBackGroundColor(t: CellInfo<*>): Int {
                // Rows alternate between two colours by whether the row is even or odd.
                return if (t.row % 2 == 0) table.resources.getColor(R.color.common_color_979797) else table.resources.getColor(
                    R.color.common_color_848787
                )
            }
        })
        config.setColumnTitleBackground(
            BaseBackgroundFormat(table.resources.getColor(R.color.common_color_848787))
        )

        mDataBind.dataTable.setData(data)
    }

    /**
     * 开启倒计时。
     *
     * @param millis 时间
     * @param isShow 是否显示。
     */
    private fun startCountDown(millis: Long, isShow: Boolean) {
        // Because the interval equals the total time, onTick fires at most once at the start;
        // onFinish publishes VISIBLE for an opening and INVISIBLE for a closing.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, millis) {
            override fun onTick(millis: Long) {
                Logger.debug(TAG, "millis: $millis, isShow: $isShow")
            }

            override fun onFinish() {
                viewModel.totalLiveData.value = if (isShow) View.VISIBLE else View.INVISIBLE
            }
        }
        countDownTimer?.start()
    }

    /**
     * 按下“后退按钮”事件
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Closes any open web file chooser before the activity handles back.
        mDataBind.webView.dismissFileChooser()
        super.onBackPressed()
    }

    override fun onPause() {
        // The web view is paused and resumed together with the activity.
        mDataBind.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mDataBind.webView.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Disposes the polls and cancels the timer so none of them calls the view models after the
        // activity is gone.
        mDataBind.webView.onDestroy()

        // 取消定时任务
        pollDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
                pollDisposable = null
            }
        }
        // 取消延时轮询任务。
        delayDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
                delayDisposable = null
            }
        }
        super.onDestroy()
        // 取消屏幕常亮
        setKeepScreenOn(false)
        countDownTimer?.cancel()
    }

    /**
     * All observers are bound to this activity's lifecycle; the totalLiveData observer closes the
     * play-state loop with updateMonitorState.
     */
    override fun initListener() {
        super.initListener()
        // 监控通道
        viewModel.monitorLiveData.observe(this, ::onMonitorStateChanged)
        // 获取通道信息
        viewModel.msgLiveData.observe(this, ::onOnlineUsersStateChanged)
        // 当前在线人数
        viewModel.countLiveData.observe(this, ::onErrorStateChanged)
        // 刷新直播列表
        viewModel.onlineUsersLiveData.observe(this, ::onListDataChanged)
        // 播放状态
        viewModel.totalLiveData.observe(this, ::onPlayStatusChanged)

        eventViewModel.paid.observeInActivity(this, ::onVipPaid)

        appViewModel.statusChanged.observeInActivity(this, ::onVipStatusChanged)
    }

    inner class ClickHandler {
        /**
         * Bound to the layout through setClick in setStatusBar; the layout calls these methods
         * directly.
         */
        fun finishPage() {
            finish()
        }

        fun openVipInfo() {
            // A true result means the user was routed to login, so nothing else happens.
            if (this@LiveActivity.navigateToLoginIfNeeded("远程监控")) {
                return
            }

            // Navigation happens only when a child is known, passing its studentId under
            // live_studentId.
            childInfo?.let {
                // 跳转到会员详情页。
                ARouter.getInstance()
                    .build("/live/VipInfoActivity")
                    .withInt("live_studentId", it.studentId)
                    .navigation()
            }
        }

        /**
         * Opens the online-user page without arguments.
         */
        fun openOnlineUsers() {
            ARouter.getInstance()
                .build("/live/OnlineUserActivity")
                .navigation()
        }
    }
}
