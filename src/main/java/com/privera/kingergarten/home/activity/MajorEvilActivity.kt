/*
 * Shows a list of circle entries for the baby id passed in through ARouter. The list is loaded by
 * RequestMajorEvilViewModel and displayed in a LoadSir-wrapped refresh layout. setStatusBar builds
 * the LoadSir wrapper, wires the buttons, sets up the list and starts the first load, and
 * initListener sends the view model's result states to handleResultState and the shared circle
 * events to handleEvent. Tapping a row stores its index in selectedPosition, and later EventBus
 * posts and "del" events patch or remove that row. "release" events and pull-to-refresh reload the
 * whole list, and no load is issued while babyId is -1.
 */
package com.privera.kingergarten.home.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.MajorEvilAdapter
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CircleUpdateInfoBean
import com.privera.kingergarten.home.databinding.ActivityMajorEvilBinding
import com.privera.kingergarten.home.viewmodel.request.RequestMajorEvilViewModel
import com.kingja.loadsir.core.LoadService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.ResultState

@Route(path = "/home/MajorEvilActivity")
class MajorEvilActivity : BaseActivity<BaseViewModel, ActivityMajorEvilBinding>() {

    /**
     * Filled from the "baby_id" intent extra by MajorEvilActivity$$ARouter$$Autowired. -1 means no
     * id was passed, and every loadCircles call is skipped while it stays -1.
     */
    @Autowired(name = "baby_id")
    @JvmField
    var babyId: Int = -1

    private val adapter: MajorEvilAdapter by lazy { MajorEvilAdapter() }
    private val viewModel: RequestMajorEvilViewModel by viewModels()
    /**
     * Row last tapped in the list; -1 before a tap and after that row is removed or the list
     * reloads. The EventBus handlers and the "del"
     * event patch or remove this row.
     */
    private var selectedPosition: Int = -1
    /**
     * Assigned in setStatusBar, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadSir: LoadService<Any>
    /**
     * Read once, on first access, from the app-wide view model, then cached. A null user sends -1
     * as the user id. handleEvent reads the current value instead of this one.
     */
    private val userInfo: UserInfo? by lazy { AppProviders.appViewModel.userInfo.value }

    override fun getLayoutId(): Int = R.layout.activity_major_evil

    override fun isImmersiveEnabled(): Boolean = true

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        // The wrapper is built before the first loadCircles so that handleResultState can switch
        // its pages. The lambda returns to the content page and reloads the list.
        loadSir = mDataBind.smartLayout.setupLoadSir {
            loadSir.showContentCallback()
            if (babyId != -1) {
                viewModel.loadCircles(babyId, userInfo?.id ?: -1)
            }
        }
        mDataBind.topbarView.setListeners(topBack = { finish() })
        mDataBind.majorAddTv.setOnClickListener {
            // Opens the label screen with request code 1002, marking it as the first label and
            // naming this screen as the caller.
            ARouter.getInstance().build("/home/BigLabelActivity")
                .withBoolean("label_is_first", true)
                .withString("where_from", "majorEvil")
                .navigation(this@MajorEvilActivity, 1002)
        }
        initViews()
        if (babyId != -1) {
            viewModel.loadCircles(babyId, userInfo?.id ?: -1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCircleData(circleInfoBean: CircleInfoBean?) {
        circleInfoBean?.let {
            if (selectedPosition != -1) {
                adapter.run {
                    data[selectedPosition] = it
                }.also {
                    adapter.notifyItemChanged(selectedPosition)
                }
            }
        }

    }

    private fun initViews() {
        // Pull-to-refresh reloads the list. Load-more does nothing, so refresh is the only way to
        // fetch again.
        mDataBind.smartLayout.setRefreshLoadMoreListeners(
            onRefreshListener = {
                if (babyId != -1) {
                    viewModel.loadCircles(babyId, userInfo?.id ?: -1)
                }
            },
            onLoadMoreListener = { }
        )

        mDataBind.recyclerView.setupRecyclerView(
            layoutManger = LinearLayoutManager(this@MajorEvilActivity),
            bindAdapter = adapter
        ).addItemDecoration(DividerItemDecoration(DensityUtils.dp2px(5f).toFloat(), color = -1))

        adapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            val circleInfo = adapter.data[position] as CircleInfoBean
            ARouter.getInstance().build("/home/CircleDetailsActivity")
                .withSerializable("circle_data", circleInfo).navigation()
        }

    }

    private fun handleResultState(resultState: ResultState<MutableList<CircleInfoBean>>) {
        // 本次操作结束
        mDataBind.smartLayout.finishRefresh()

        parseState(
            resultState,
            onSuccess = { circleBeans ->
                if (circleBeans.isNotEmpty()) {
                    // 隐藏加载界面
                    loadSir.showSuccess()
                    // Newest first: o2 is compared to o1, giving descending string order. For
                    // createTime "19" and "20", "20" comes first. A null createTime counts as ""
                    // and so sinks to the end.
                    if (circleBeans.size > 1) {
                        circleBeans.sortWith { o1, o2 ->
                            (o2.createTime ?: "").compareTo(o1.createTime ?: "")
                        }
                    }
                    // The old index may now point at a different bean, so the selection is
                    // cleared.
                    adapter.setNewInstance(circleBeans)
                    selectedPosition = -1
                } else if (adapter.data.isEmpty()) {
                    // 加载空界面
                    loadSir.showEmptyCallback()
                }
            },
            onError = { errorInfo ->
                Logger.e(
                    TAG,
                    "获取朋友圈大事记失败，errorCode: ${errorInfo.errCode}, errorMsg: ${errorInfo.errorMsg}"
                )
                if (adapter.data.isNotEmpty()) {
                    // With rows on screen, an error only shows a toast and keeps the list; with
                    // none, the error page replaces it.
                    ToastUtils.showToast(errorInfo.errorMsg)
                } else {
                    // 加载失败界面
                    loadSir.showErrorCallbackAndShow(errorInfo.errorMsg)
                }
            }
        )
    }

    /**
     * Handles the string events of the shared circle event stream. Unknown or empty strings do
     * nothing.
     */
    private fun handleEvent(resultState: String) {
        if (resultState.isNotEmpty()) {
            when (resultState) {
                "release" -> {
                    if (babyId != -1) {
                        viewModel.loadCircles(babyId, AppProviders.appViewModel.userInfo.value?.id ?: -1)
                    }
                }
                "del" -> {
                    if (selectedPosition != -1) {
                        adapter.run {
                            // The selection is cleared after removal so that a second "del" cannot
                            // remove whichever row shifted into that index.
                            data.removeAt(selectedPosition)
                        }.also {
                            adapter.notifyItemRemoved(selectedPosition)
                        }
                        selectedPosition = -1
                    }
                }
            }
        }
    }

    override fun initListener() {
        // 朋友圈数据列表
        viewModel.circleList.observe(this) { resultState ->
            handleResultState(resultState)
        }

        // 监听朋友圈事件通知
        AppProviders.eventViewModel.circleEvent.observeEvent(this) { resultState ->
            handleEvent(resultState)
        }

        // The app-wide finish event closes this screen only when it carries true.
        AppProviders.appViewModel.finishEvent.observeEvent(this) {
            if (it) finish()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCircle(data: CircleUpdateInfoBean?) {
        data?.let {
            if (selectedPosition != -1) {
                val bean = adapter.data[selectedPosition] as CircleInfoBean
                bean.recordTime = it.recordTime
                bean.info = it.info
                bean.label = it.label
                bean.resourcePath = it.resourcePath
                bean.resourceType = it.resourceType
                bean.time = it.time
                adapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    companion object {
        private const val TAG = "MajorEvilActivity"
    }
}
