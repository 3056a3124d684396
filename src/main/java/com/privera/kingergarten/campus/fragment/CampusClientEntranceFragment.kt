/*
 * Shows a campus home screen for one selected child: a header, a drawer that lists the user's
 * children, and a list of native modules built from that child's school banners and menu items.
 * Picking a child, from the starting list, the drawer or a newly added list, goes through
 * selectChild. It writes the app-wide childEvent, asks RequestCampusClientViewModel for banners
 * and fills the header fields on CampusViewModel. Banner results are turned into a
 * ListDataUiState, which handleListDataState applies to the adapter, the LoadSir state and the
 * refresh layout. Banner rotation is started and stopped from the lifecycle and visibility
 * callbacks.
 */
package com.privera.kingergarten.campus.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusAdapter
import com.privera.kingergarten.campus.adapter.CampusDrawerAdapter
import com.privera.kingergarten.campus.bean.CampusNativeBean
import com.privera.kingergarten.campus.databinding.CampusFragmentLayoutBinding
import com.privera.kingergarten.campus.viewmodel.RequestCampusClientViewModel
import com.privera.kingergarten.campus.viewmodel.state.CampusViewModel
import com.privera.kingergarten.campus.widget.AddChildDialog
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showInviteCodeCallbackAndShow
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.ext.handleResult
import com.privera.kingergarten.framework.ext.util.TextFormatUtils
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/campus/CampusEntranceFragment")
class CampusClientEntranceFragment :
    BaseFragment<CampusViewModel, CampusFragmentLayoutBinding>(),
    View.OnClickListener {

    /**
     * Assigned in initDrawer from the navigation view's first header, so initDrawer must run
     * before initHeader and bindClickListeners read it.
     */
    private lateinit var headerView: View
    /**
     * Scoped to this fragment by viewModels(), separate from the base class's CampusViewModel
     * (mViewModel), which holds the bound header state.
     */
    private val viewModel: RequestCampusClientViewModel by viewModels()
    /**
     * The lazy delegate reads the app-wide list once, on first access, so later changes to
     * childList do not show up through this property; the observer in initListener gets those
     * instead.
     */
    private val childList: List<ChildInfo>? by lazy { AppProviders.appViewModel.childList.value }
    /**
     * This is read on each access, so loadBanners in the retry callback uses the child picked
     * most recently through selectChild.
     */
    private val selectedChild: ChildInfo?
        get() = AppProviders.appViewModel.childEvent.value
    private val campusAdapter: CampusAdapter by lazy {
        CampusAdapter(arrayListOf())
    }
    private val drawerAdapter: CampusDrawerAdapter by lazy {
        CampusDrawerAdapter(arrayListOf())
    }
    private lateinit var loadsir: LoadService<Any>

    override fun getLayoutId(): Int {
        return R.layout.campus_fragment_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The lambda runs on retry, after assignment, so reading loadsir inside it is valid. It
        // clears old modules and reloads banners for the current child; a null child passes a null
        // schoolId.
        loadsir = mDataBind.mRefreshLayout.setupLoadSir {
            loadsir.showContentCallback()
            campusAdapter.setList(null)
            viewModel.loadBanners(selectedChild?.schoolId)
        }
        mDataBind.viewModel = mViewModel

        initRecycler()
        initDrawer()
        initHeader()
        bindClickListeners()
    }

    override fun registerEventBus() {
        // Walks the snapshot from the front and selects the first child not graduated, then
        // returns, skipping the rest. For example [graduated A, B, C] selects B, while the
        // childList observer, which walks from the end, would pick C.
        if (childList != null && childList!!.isNotEmpty()) {
            drawerAdapter.setNewInstance(childList!!.toMutableList())
            childList!!.forEach { child ->
                if (!child.graduation) {
                    selectChild(child)
                    return
                }
            }
            // Reached only when every child in the list has graduated, so no child is selected.
            mViewModel.cardColumns.set(if ("relation" == "relation") View.VISIBLE else View.GONE)
        } else {
            showEmptyChildView()
        }
    }

    override fun initListener() {
        viewModel.bannerState.observe(this) { resultState ->
            handleResult(resultState, {
                val isEmpty = it.isEmpty()
                val isFirstEmpty = it.isEmpty()
                // Builds three module entries, tagged 0, 1 and 2: the banner list, the menu items
                // from the view model, and one with neither.
                val nativeModuleList = mutableListOf(
                    CampusNativeBean(0, it),
                    CampusNativeBean(1, menu_list = viewModel.menuItems),
                    CampusNativeBean(2)
                )
                // isEmpty and isFirstEmpty reflect only the banner list, even though three module
                // entries are always passed.
                viewModel.campusNativeState.value = ListDataUiState(
                    isSuccess = true,
                    isEmpty = isEmpty,
                    isRefresh = true,
                    isFirstEmpty = isFirstEmpty,
                    hasMore = true,
                    listData = nativeModuleList
                )
            }, {
                Logger.debug(TAG, "it.errorMsg: ${it.errorMsg}")
                // A failure sends an empty list with the error text, leaving handleListDataState
                // to choose what to show.
                viewModel.campusNativeState.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = true,
                    listData = arrayListOf()
                )
            })
        }
        viewModel.campusNativeState.observe(this) { listDataUiState ->
            handleListDataState(
                listDataUiState,
                campusAdapter,
                loadsir,
                mDataBind.mRecyclerView,
                mDataBind.mRefreshLayout
            )
        }

        viewModel.childInfoState.observe(this) { resultState ->
            handleResult(resultState, {
                // The answer is the new child list: the drawer shows it, and the childList
                // observer selects a child and loads its school's banners.
                drawerAdapter.setNewInstance(it.toMutableList())
                AppProviders.appViewModel.childList.value = it.toMutableList()
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }

        // Walks from the last index down and selects the first child not graduated, closing the
        // drawer. If all have graduated, nothing is selected and the header stays as it was.
        AppProviders.appViewModel.childList.observeInFragment(this) {
            if (it !== null) {
                // 从列表末尾开始查找未毕业的孩子
                for (index in it.size - 1 downTo 0) {
                    val child = it[index]
                    if (!child.graduation) {
                        selectChild(child)
                        mDataBind.mDrawerLayout.closeDrawer(Gravity.START)
                        return@observeInFragment
                    }
                }
            } else {
                // A null list hides the child card.
                mViewModel.cardColumns.set(View.GONE)
            }
        }
        AppProviders.appViewModel.childEvent.observeInFragment(this) {
            // Only switches the view on for a paying child; hiding it for other children happens
            // in selectChild.
            if (it.payVip) {
                mViewModel.emptyViewVisibility.set(View.VISIBLE)
            }
        }
    }

    /**
     * Used when there are no children. It shows the header with the add-child title and no card,
     * and puts an invite-code screen in LoadSir whose submitted code goes to addChild. A
     * successful answer then arrives through childInfoState.
     */
    private fun showEmptyChildView() {
        mViewModel.gridColumns.set(View.VISIBLE)
        mViewModel.title.set(getString(R.string.campus_header_add_child))
        mViewModel.cardColumns.set(View.GONE)
        loadsir.showInviteCodeCallbackAndShow {
            viewModel.addChild(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.campus_toggle_iv -> {
                toggleDrawer()
            }

            R.id.nav_title_ll -> {
                showInviteDialog()
            }

            else -> {}
        }
    }

    /**
     * A new dialog is created on each tap, replacing the reference kept here.
     */
    private var inviteDialog: AddChildDialog? = null
    private fun showInviteDialog() {
        inviteDialog = AddChildDialog(context, "添加宝宝", "请输入宝宝邀请码", "确认邀请") {
            // Empty input is dropped; any other code is sent to addChild.
            if (it.isNotEmpty()) {
                viewModel.addChild(it)
            }
        }
        inviteDialog?.show()
    }

    @SuppressLint("CutPasteId")
    private fun initHeader() {
        mDataBind.mTitleText.text = TextFormatUtils.format(mViewModel.title.get())
        StatusBarUtils.applyTopPadding(requireContext(), mDataBind.mContentLayout)
        // Copies the title row's constraint params, adds a top margin equal to the status bar
        // height and sets them back, so the row is not drawn under the status bar.
        val layoutParams = headerView.findViewById<LinearLayout>(R.id.nav_title_ll).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0)
        headerView.findViewById<LinearLayout>(R.id.nav_title_ll).layoutParams = layoutParams
        StatusBarUtils.applyTopPadding(requireContext(), mDataBind.mHeaderLayout)
        // Starts hidden; the scroll listener in initRecycler shows it once the list has moved past
        // its first item.
        mViewModel.gridColumns.set(View.INVISIBLE)
    }

    private fun bindClickListeners() {
        mDataBind.mBackImage.setOnClickListener(this)
        headerView.findViewById<LinearLayout>(R.id.nav_title_ll).setOnClickListener(this)
    }

    private fun toggleDrawer() {
        if (mDataBind.mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDataBind.mDrawerLayout.closeDrawer(Gravity.START)
        } else {
            mDataBind.mDrawerLayout.openDrawer(Gravity.START)
        }
    }

    private fun initRecycler() {
        mDataBind.mRecyclerView.setupRecyclerView(
            LinearLayoutManager(context, RecyclerView.VERTICAL, false),
            campusAdapter
        ).also {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val position =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    // View.VISIBLE is 0, so while the child card is visible the listener returns
                    // early and leaves gridColumns untouched.
                    if (mViewModel.cardColumns.get() == 0) {
                        return
                    }
                    // Any first visible position above 0 shows it. Position 0, or -1 when the list
                    // has no items, hides it.
                    if (position > 0) {
                        mViewModel.gridColumns.set(View.VISIBLE)
                    } else {
                        mViewModel.gridColumns.set(View.INVISIBLE)
                    }
                }
            })
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    Logger.debug(TAG, "childAdapterPosition: ${parent.getChildAdapterPosition(view)}")
                    // While the card is visible (0), the first item gets a top offset of 30 dp
                    // plus the status bar height. When it is not visible, the first item gets no
                    // extra offset.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        if (mViewModel.cardColumns.get() == 0) {
                            outRect.top = DensityUtils.dp2px(requireContext(), 30f) +
                                    StatusBarUtils.getStatusBarHeight(requireContext())
                        }
                    } else if (parent.getChildAdapterPosition(view) == 1) {
                        // The second item always gets a 15 dp top gap.
                        outRect.top = DensityUtils.dp2px(requireContext(), 15F)
                    } else {
                        parent.getChildAdapterPosition(view)
                    }
                }
            })
        }
    }

    private fun initDrawer() {
        // Locked closed, so swipes cannot open the drawer; only toggleDrawer opens or closes it.
        mDataBind.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        headerView = mDataBind.mNavigationView.getHeaderView(0)
        val mRecyclerView = headerView.findViewById<RecyclerView>(R.id.nav_recyclerview)

        mRecyclerView.setupRecyclerView(
            LinearLayoutManager(context, RecyclerView.VERTICAL, false),
            drawerAdapter
        )
        drawerAdapter.setOnItemClickListener { adapter, _, position ->
            val entity: ChildInfo = adapter.data[position] as ChildInfo
            // A graduated child is refused with a toast, and the drawer stays open.
            if (entity.graduation) {
                ToastUtils.show("该学生已毕业，请重新选择")
                return@setOnItemClickListener
            }

            // 选中孩子事件
            val eventChild: ChildInfo? = AppProviders.appViewModel.childEvent.value
            // This compares against the app-wide childEvent value. Tapping the current child only
            // closes the drawer, without reloading.
            if (eventChild != null &&
                entity.studentId == eventChild.studentId
            ) {
                toggleDrawer()
                return@setOnItemClickListener
            }

            selectChild(entity)
            toggleDrawer()
        }
    }

    /**
     * childEvent is set first, so the selectedChild getter and the retry callback already see the
     * new child before banners load. The header fields and card visibility then come from the
     * child's data. A null child only logs a warning.
     */
    private fun selectChild(childInfo: ChildInfo?) {
        if (childInfo != null) {
            AppProviders.appViewModel.childEvent.value = childInfo

            viewModel.loadBanners(childInfo.schoolId)

            mViewModel.subtitle.set(childInfo.headImgUrl)
            mViewModel.description.set(childInfo.name)
            mViewModel.actionText.set(childInfo.className)
            mViewModel.emptyViewVisibility.set(if (childInfo.payVip) View.VISIBLE else View.GONE)
            mViewModel.listColumns.set(View.VISIBLE)
            mViewModel.cardColumns.set(View.VISIBLE)

        } else {
            Logger.warn(TAG, "childInfo is Null")
        }
    }

    override fun onDetach() {
        // Rotation is stopped here as well as in onPause, before the fragment leaves its host.
        campusAdapter.stopBanners()
        super.onDetach()
    }

    /**
     * 当App退到后台时也应该停止轮播
     */
    override fun onPause() {
        super.onPause()
        campusAdapter.stopBanners()
    }

    /**
     * 回到前台时，若当前页面可见则开始轮播
     */
    override fun onResume() {
        super.onResume()
        // Rotation restarts only while the fragment is marked visible, so a hidden page in a pager
        // stays stopped after resume.
        if (userVisibleHint) {
            campusAdapter.startBanners()
        }
    }

    /**
     * 根据可见性开始或停止轮播
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Accessing campusAdapter here creates it through the lazy delegate if it does not exist
        // yet, even before initView has run.
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            campusAdapter.startBanners()
        } else {
            campusAdapter.stopBanners()
        }
    }

    companion object {
        private const val TAG = "CampusClientEntranceFragment"
    }

}
