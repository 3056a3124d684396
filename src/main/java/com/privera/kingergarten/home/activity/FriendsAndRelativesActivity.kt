/*
 * Shows the family members linked to the current baby in a pull-to-refresh list, and lets the user
 * open a parent's detail page or invite a missing one. Each load calls loadFriendsAndRelatives on
 * the request view model. The result comes back through its friendsAndRelatives live data, and
 * handleResultState turns it into adapter contents and a LoadSir page state. Loads start from the
 * first autoRefresh, pull-to-refresh, the LoadSir retry, the shared refresh event and any
 * RelationEvent, and each passes the baby id and user id. loadSir is assigned in setStatusBar and
 * handleResultState reads it, so no result may be handled before that method has run.
 */
package com.privera.kingergarten.home.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleLoadError
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.FriendsAndRelativesAdapter
import com.privera.kingergarten.home.bean.FriendsAndRelativesBean
import com.privera.kingergarten.home.databinding.ActivityFriendsAndRelativesBinding
import com.privera.kingergarten.home.model.RelationEvent
import com.privera.kingergarten.home.viewmodel.request.RequestFriendsAndRelativesViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.ResultState

/**
 * Registers this screen under the path, so ARouter builds with it open this activity.
 */
@Route(path = "/home/FriendsAndRelativesActivity")
class FriendsAndRelativesActivity: BaseActivity<BaseViewModel, ActivityFriendsAndRelativesBinding>() {

    /** LoadSir加载 */
    private lateinit var loadSir: LoadService<*>
    /** ViewModel对象 */
    private val viewModel: RequestFriendsAndRelativesViewModel by viewModels()
    /** 宝宝信息 */
    private val babyInfo by lazy { AppProviders.getAppViewModel().babyInfo.value }
    /** adapter对象*/
    private val adapter: FriendsAndRelativesAdapter by lazy { FriendsAndRelativesAdapter(babyInfo) }

    /**
     * 处理请求结果
     */
    private fun handleResultState(resultState: ResultState<List<FriendsAndRelativesBean>>) {
        // Both the success and the error branch stop the refresh header first, so it closes
        // whatever the request returns.
        parseState(this, resultState, { data ->
            mDataBind.smartLayout.finishRefresh()
            // The empty page is shown whenever the new result is empty, and the list is cleared.
            if (data.isEmpty()) {
                adapter.setNewInstance(mutableListOf())
                loadSir.showEmptyCallback()
                return@parseState
            }
            // A non-empty result replaces the list and content is shown.
            adapter.setNewInstance(data.toMutableList())
            loadSir.showSuccess()
        }, { msg ->
            mDataBind.smartLayout.finishRefresh()
            handleLoadError(msg, adapter, loadSir)
        })
    }

    /**
     * 订阅刷新数据事件
     */
    private fun onRefreshRequested(isRefresh: Boolean) {
        // Only a true event reloads the list; false is ignored.
        if (isRefresh) {
            // A missing baby or user id is sent as -1; with no babyInfo value, for example, the
            // call becomes loadFriendsAndRelatives(-1, userId).
            viewModel.loadFriendsAndRelatives(babyInfo?.id ?: -1,  AppProviders.getAppViewModel().userInfo.value?.id ?: -1)
        }
    }

    /**
     * 订阅finish事件
     */
    private fun onFinishRequested(isFinish: Boolean) {
        // takeIf yields null for false, so finish runs only for true.
        isFinish.takeIf { it }?.run { finish() }
    }

    /**
     * 点击事件
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only FriendsAndRelativesBean items; the position
        // comes from the child-click callback.
        val bean = adapter.data[position] as FriendsAndRelativesBean
        val dadBean = bean.dadBean
        val momBean = bean.momBean
        when (view.id) {
            // A tap on a parent row opens that parent's detail page only when the bean exists; a
            // null bean is just logged.
            R.id.mom_ll -> {
                Logger.log(TAG, "momBean == null: ${momBean == null}")
                momBean?.let {
                    ARouter.getInstance().build("/home/AttentionInfoActivity")
                        .withParcelable("attention_data", it)
                        .withBoolean("isVisible", true)
                        .navigation()
                }
            }
            R.id.dad_ll -> {
                Logger.log(TAG, "dadBean == null: ${dadBean == null}")
                dadBean?.let {
                    ARouter.getInstance().build("/home/AttentionInfoActivity")
                        .withParcelable("attention_data", it)
                        .withBoolean("isVisible", true)
                        .navigation()
                }
            }
            // The mother's visit-time text acts as an invite button only while no mother is bound;
            // when she exists, the tap does nothing.
            R.id.mom_visitTime_tv -> {
                if (momBean == null) {
                    ARouter.getInstance().build("/home/InviteActivity")
                        .withSerializable("baby_info", babyInfo)
                        .withString("invite_who", "妈妈")
                        .navigation()
                }
            }
            // The father's visit-time text works the same way as the mother's, passing the father
            // label instead.
            R.id.dad_visitTime_tv -> {
                if (dadBean == null) {
                    ARouter.getInstance().build("/home/InviteActivity")
                        .withSerializable("baby_info", babyInfo)
                        .withString("invite_who", "爸爸")
                        .navigation()
                }
            }
        }
    }

    /**
     * 邀请家人
     */
    private fun onInviteClick(view: View) {
        // An empty invite_who leaves the role open, unlike the visit-time taps, which pass the
        // parent label.
        ARouter.getInstance().build("/home/InviteActivity")
            .withSerializable("baby_info", babyInfo)
            .withString("invite_who", "")
            .navigation()
    }

    override fun getLayoutId(): Int = R.layout.activity_friends_and_relatives

    /**
     * The result observer and both app-wide events are bound to this activity's lifecycle, so they
     * stop delivering once it is destroyed.
     */
    override fun initListener() {
        //请求返回结果
        viewModel.friendsAndRelatives.observe(this) { handleResultState(it) }
        //订阅刷新数据事件
        AppProviders.getEventViewModel().refreshEvent.observeEvent(this) { requested -> onRefreshRequested(requested) }
        //订阅finish事件
        AppProviders.getAppViewModel().finishEvent.observeEvent(this) { requested -> onFinishRequested(requested) }
    }

    /**
     * EventBus calls this on the main thread for each posted RelationEvent while this instance is
     * registered; a null event causes no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRelationWithBaby(event: RelationEvent?) {
        if (event != null) {
            viewModel.loadFriendsAndRelatives(babyInfo?.id ?: -1,  AppProviders.getAppViewModel().userInfo.value?.id ?: -1)
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        // Using loadSir inside its own callback works because the callback runs only on a retry,
        // after the assignment has finished.
        loadSir = setupLoadSir(mDataBind.smartLayout) {
            // Showing content first replaces the error or empty page while the new request runs.
            loadSir.showContentCallback()
            viewModel.loadFriendsAndRelatives(babyInfo?.id ?: -1,  AppProviders.getAppViewModel().userInfo.value?.id ?: -1)
        }
        mDataBind.topbarView.setListeners(::finish)
        mDataBind.inviteTv.setOnClickListener { onInviteClick(it) }
        initViews()
        // autoRefresh fires the refresh listener set in initViews, so the first load takes the
        // same path as pull-to-refresh.
        mDataBind.smartLayout.autoRefresh()
    }

    private fun initViews() {
        // The load-more listener does nothing, so the list is never paged; each refresh replaces
        // the whole list.
        mDataBind.smartLayout.setRefreshLoadMoreListeners(onRefreshListener = {
            viewModel.loadFriendsAndRelatives(babyInfo?.id ?: -1, AppProviders.getAppViewModel().userInfo.value?.id ?: -1)
        }, onLoadMoreListener = {})

        mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(this), adapter).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 第1、2项顶部留出间距
                when (parent.getChildAdapterPosition(view)) {
                    1 -> {
                        outRect.top = DensityUtils.dp2px(this@FriendsAndRelativesActivity, 10f)
                    }
                    2 -> {
                        outRect.top = DensityUtils.dp2px(this@FriendsAndRelativesActivity, 10f)
                    }
                    else -> {}
                }
            }
        })

        // Child-view taps are forwarded; only the four view ids matched in onItemChildClick have
        // an effect.
        adapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
    }

    override fun isImmersive(): Boolean = true

    companion object {

        /**
         * Used as the log tag for the parent null checks in onItemChildClick.
         */
        private const val TAG = "FriendsAndRelativesActivity"
    }
}
