/*
 * Shows the signed-in user's followed babies in a RecyclerView, with a header row for adding a
 * child by hand or by QR code, and routes taps and long-presses to requests on
 * RequestHomeEntranceViewModel. Each list request uses the current user's id, or -1 when no user
 * info is loaded. Results are observed in initListener, which switches the LoadSir layer between
 * content and an empty hint. A tap records clickPosition and calls checkEntrance, and success
 * hands the baby to the home detail page. A long-press records longClickPosition and opens an
 * options dialog whose delete path ends in codeResult, which posts a DelBabyEvent that delBaby
 * handles by removing the recorded row.
 */
package com.privera.kingergarten.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.permission.PermissionManager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmpty
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.BabyListAdapter
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.databinding.HomeFragmentBabyListLayoutBinding
import com.privera.kingergarten.home.model.DelBabyEvent
import com.privera.kingergarten.home.viewmodel.request.RequestHomeEntranceViewModel
import com.privera.kingergarten.home.widget.BabyInfoDialog
import com.kingja.loadsir.core.LoadService

import app.storage.MmkvStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener itself so both header views share onClick, which tells them
 * apart by reference.
 */
class HomeBabyListFragment : BaseFragment<BaseViewModel, HomeFragmentBabyListLayoutBinding>(),
    View.OnClickListener {

    companion object {
        private const val TAG = "HomeBabyListFragment"
    }

    /**
     * Fragment-scoped request model for the list, entrance, delete and baby-info calls;
     * DeleteBabyConfirmCallback reaches it through its fragment reference.
     */
    private val viewModel by viewModels<RequestHomeEntranceViewModel>()

    //点击的item 位置
    private var clickPosition: Int = -1

    //长按点击的item 的位置
    private var longClickPosition: Int = -1

    //适配器懒加载
    private val babyListAdapter: BabyListAdapter by lazy { BabyListAdapter() }

    override fun getLayoutId(): Int = R.layout.home_fragment_baby_list_layout

    override fun initView(savedInstanceState: Bundle?) {
        // Retry restores the content layer and calls registerEventBus, whose override also reloads
        // the list, so retry doubles as a reload.
        loadService = mDataBind.smartRefreshLayout.setupLoadSir(onRetry = {
            loadService.showContentCallback()
            registerEventBus()
        })
        initRecyclerView()
        // The header is inflated against the RecyclerView without attaching it and becomes adapter
        // position 0, which is why adapter positions are one ahead of data indices elsewhere.
        headerView = requireActivity().layoutInflater.inflate(
            R.layout.home_baby_list_header_layout,
            mDataBind.recyclerView, false
        )
        addChildView = headerView!!.findViewById(R.id.home_add_my_child)
        qrcodeChildView = headerView!!.findViewById(R.id.home_add_qrcode_child)
        babyListAdapter.addHeaderView(headerView!!)
        // Adds the status bar height to the existing top padding so the top bar sits below the
        // system bar.
        mDataBind.topBarView.setPadding(
            mDataBind.topBarView.paddingLeft,
            mDataBind.topBarView.paddingTop + StatusBarUtils.getStatusBarHeight(requireContext()),
            mDataBind.topBarView.paddingRight,
            mDataBind.topBarView.paddingBottom
        )
        // Both listeners need the lateinit header views, so they are wired only after those fields
        // are assigned.
        addChildView.setOnClickListener(this)
        qrcodeChildView.setOnClickListener(this)
    }

    private var headerView: View? = null

    private lateinit var addChildView: TextView

    private lateinit var loadService: LoadService<*>

    private lateinit var qrcodeChildView: TextView

    override fun useEventBus(): Boolean = true

    /**
     * Overridden so that registering for EventBus also starts a load of the list.
     */
    override fun registerEventBus() {
        super.registerEventBus()
        viewModel.loadAttentionBabies(AppProviders.getAppViewModel().userInfo.value?.id ?: -1)
    }

    private fun initRecyclerView() {
        // Refresh reruns the list request, whose observer ends the refresh animation; load-more
        // only writes a log line and fetches nothing.
        mDataBind.smartRefreshLayout.setRefreshLoadMoreListeners({
            viewModel.loadAttentionBabies(AppProviders.getAppViewModel().userInfo.value?.id ?: -1)
        }, {
            Logger.e(TAG, "下拉加载更多")
        })
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(context),
            babyListAdapter
        ).apply {
            //添加分割线
            addItemDecoration(
                DividerItemDecoration(
                    0f,
                    0f,
                    DensityUtils.dp2px(context, 75f).toFloat(),
                    0f,
                    true,
                    resources.getColor(R.color.course_color_1A666666)
                )
            )
            //头部添加一个padding topBar加上需要处理
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adapter position 1 is the first baby row because the header holds position
                    // 0, so only that row gets extra top space of 6dp plus the status bar height,
                    // e.g. 18px + 72px = 90px at density 3 with a 72px status bar.
                    val itemPosition = parent.getChildAdapterPosition(view)
                    if (itemPosition == 1) {
                        outRect.top =
                            DensityUtils.dp2px(requireContext(), 6f) + StatusBarUtils.getStatusBarHeight(requireContext())
                    }
                }
            })
        }
        //item 点击
        babyListAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            // The listener's position indexes adapter.data directly, without the header; only
            // delBaby adds one when notifying the RecyclerView.
            val item = adapter.data[position] as AttentionBabyInfoBean
            clickPosition = position
            // Clearing the other position means at most one of the two positions is set, so
            // delBaby removes a single row per event.
            longClickPosition = -1
            viewModel.checkEntrance(
                AppProviders.getAppViewModel().userInfo.value?.id ?: -1,
                item.babyId
            )
        }

        //item 长按
        babyListAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()){
                // Returning false on a fast repeat leaves the long-press unhandled and records no
                // position.
                return@setOnItemLongClickListener false
            }
            longClickPosition = position
            clickPosition = -1
            Logger.log(TAG, "longClickPosition： $position")
            val item = adapter.data[position] as AttentionBabyInfoBean
            // A null petName gives an empty dialog title.
            val title = item.petName ?: ""
            showBabyOptionsDialog(
                title, "查看宝宝信息", "删除宝宝",
                "取消", item
            )
            // Returning true marks the long-press as handled.
            true
        }
    }

    /**
     * Created on first use and then reused; each showing resets its texts and listeners so they
     * refer to the baby just pressed.
     */
    private var babyOptionsDialog: BabyInfoDialog? = null


    /**
     * 宝宝信息弹窗
     */
    private fun showBabyOptionsDialog(
        title: String, oneStr: String, twoStr: String,
        threeStr: String, babyInfo: AttentionBabyInfoBean?
    ) {
        if (babyOptionsDialog == null) {
            babyOptionsDialog = BabyInfoDialog(requireContext())
        }
        babyOptionsDialog?.setData(title, oneStr, twoStr, threeStr)
        // The first option requests the baby's info, which the babyInfo observer turns into
        // navigation; the second opens a confirm dialog whose confirm button runs
        // DeleteBabyConfirmCallback with the same babyInfo.
        babyOptionsDialog?.setClickListeners(
            oneClickListener = {
                viewModel.loadBabyInfo(babyInfo?.babyId ?: -1)
            },
            twoClickListener = {
                CommonDialogManager.getInstance()
                    .showTitleContentWrapTwoButtonDialog(
                        requireContext(), "提示",
                        "你确定要删除宝宝“${babyInfo?.petName}”吗？这会导致你不能继续查看宝宝相关的内容。",
                        "取消",
                        "确定",
                        DeleteBabyConfirmCallback(this, babyInfo)
                    )
            }
        )
        babyOptionsDialog?.show()
    }


    override fun initListener() {
        // finishRefresh runs for every result before parseState, so a pull-to-refresh is ended
        // whether the load succeeded or not.
        viewModel.attentionBabies.observe(this) { resultState ->
            mDataBind.smartRefreshLayout.finishRefresh()
            parseState(resultState, {
                // A null or empty list shows the empty hint, whose action opens the add-child tips
                // page; otherwise the whole list replaces the adapter's data.
                if (it.isNullOrEmpty()) {
                    loadService.showEmpty(
                        "开启宝互通空间", "与家人一起记录分享宝宝成长",
                        EmptyChildTipsNavigator(this)
                    )
                } else {
                    loadService.showContentCallback()
                    babyListAdapter.setList(it)
                }
            }, {
                // On the other branch the content layer is restored and the current list is left
                // unchanged.
                loadService.showContentCallback()
            })
        }
        //扫码返回结果监测
        viewModel.codeResult.observe(this) {
            // A successful delete confirm posts DelBabyEvent, which delBaby receives on the main
            // thread to drop the recorded row without reloading the list.
            parseState(it, {
                loadService.showContentCallback()
                EventBus.getDefault().post(DelBabyEvent())
            }, {
            })
        }

        //宝宝列表信息
        viewModel.babyInfo.observe(this) {
            // The fetched baby object is passed as a Serializable extra named baby_info to the
            // info page.
            parseState(it, { baby ->
                ARouter.getInstance().build("/home/BabyInfoActivity").withSerializable("baby_info", baby).navigation()
            }, {
            })
        }

        viewModel.entranceResult.observe(this) {
            // Only a tap sets clickPosition, so a result arriving while it is -1 changes nothing;
            // otherwise the baby id at that data index is saved under select_baby_id before
            // pageEvent switches to detail.
            parseState(it, {
                loadService.showContentCallback()
                // The home tab shows the clicked baby's detail page.
                if (clickPosition != -1) {
                    MmkvStore.putInt("home", "select_baby_id", babyListAdapter.data[clickPosition].babyId)
                    AppProviders.getEventViewModel().pageEvent.value = "detail"
                }
            }, {
            })
        }

        //事件监听
        AppProviders.getEventViewModel()
            .homeEvent.observeInFragment(this) {
                // Only these two event strings reload the list; any other value is ignored.
                if (it == "addChildren"
                    || it == "back"
                ) {
                    viewModel.loadAttentionBabies(
                        AppProviders.getAppViewModel().userInfo.value?.id ?: -1
                    )
                }
            }

        // Any non-null baby info event triggers a reload; null values are skipped.
        AppProviders.getAppViewModel().babyInfoEvent.observeInFragment(this) {
            if (it != null) {
                viewModel.loadAttentionBabies(AppProviders.getAppViewModel().userInfo.value?.id ?: -1)
            }
        }

        //监测刷新 标记  扫码节点接口回调
        AppProviders.getAppViewModel().flagEvent.observeInFragment(this) {
            // A true flag reloads the list; false does nothing.
            if (it) {
                viewModel.loadAttentionBabies(AppProviders.getAppViewModel().userInfo.value?.id ?: -1)
            }
        }
    }


    /**
     * Implements () -> Unit so it can be handed to showEmpty as the empty-view action, reading the
     * fragment's context only when invoked.
     */
    private class EmptyChildTipsNavigator constructor(private val fragment: HomeBabyListFragment) :
        () -> Unit {
        override fun invoke() {
            ARouter.getInstance()
                .build("/home/EmptyChildTipsActivity")
                .navigation(
                    fragment.context,
                    EmptyChildTipsNavCallback()
                )
        }
    }

    /**
     * Empty onArrival, so nothing follows the tips page opening; used by both empty-state actions.
     */
    private class EmptyChildTipsNavCallback : NavCallback() {
        override fun onArrival(postcard: Postcard?) {

        }
    }

    /**
     * Same empty onArrival, used for the header's add-child link.
     */
    private class AddChildTipsNavCallback : NavCallback() {
        override fun onArrival(postcard: Postcard?) {

        }
    }

    //注册EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun delBaby(event: DelBabyEvent?) { //刷新
        // Removes at the data index but notifies at index + 1 because the header is adapter
        // position 0, e.g. data row 2 is removed from data[2] and notified as adapter item 3; the
        // position is then reset to -1.
        if (clickPosition != -1) {
            babyListAdapter.data.removeAt(clickPosition)
            babyListAdapter.notifyItemRemoved(clickPosition + 1)
            clickPosition = -1
        }
        if (longClickPosition != -1) {
            babyListAdapter.data.removeAt(longClickPosition)
            babyListAdapter.notifyItemRemoved(longClickPosition + 1)
            longClickPosition = -1
        }
        val data = babyListAdapter.data
        // When the last row is gone the empty hint is shown, with a lambda that opens the same
        // tips page as EmptyChildTipsNavigator.
        if (data.isEmpty()) {
            loadService.showEmpty(  "开启宝互通空间", "与家人一起记录分享宝宝成长"){
                ARouter.getInstance()
                    .build("/home/EmptyChildTipsActivity")
                    .navigation(context, EmptyChildTipsNavCallback())
            }
        }
    }


    /**
     * Matches views by identity against the header fields, so it relies on initView having
     * assigned them.
     */
    override fun onClick(v: View?) {
        when (v) {
            addChildView -> {
                ARouter.getInstance()
                    .build("/home/EmptyChildTipsActivity")
                    .navigation(
                        context,
                        AddChildTipsNavCallback()
                    )
            }
            // Camera and both storage permissions are requested together; PermissionResultCallback
            // opens the scanner once they are granted.
            qrcodeChildView -> { //需要先判断是否授权
                PermissionManager.requestPermissions(
                    requireActivity(),
                    PermissionResultCallback(),
                    PermissionStr.CAMERA,
                    PermissionStr.WRITE_EXTERNAL_STORAGE,
                    PermissionStr.READ_EXTERNAL_STORAGE
                )
            }
            else -> {}
        }
    }

    /** Confirming the delete sheet removes the user's follow of the baby (home/userBaby/delUserBaby). */
    private class DeleteBabyConfirmCallback(
        private val fragment: HomeBabyListFragment,
        private val babyInfo: AttentionBabyInfoBean?
    ) : BaseDialog.DialogButtonListener {
        /**
         * Sends the current user id and the baby id, each -1 when missing, to loadEntranceCode;
         * its result arrives through codeResult in initListener.
         */
        override fun onConfirm() {
            fragment.viewModel.loadEntranceCode(
                AppProviders.getAppViewModel().userInfo.value?.id ?: -1, babyInfo?.babyId ?: -1
            )
        }
    }

    /** Camera and storage granted: open the QR scanner. */
    private class PermissionResultCallback : PermissionManager.RequestCallback {
        override fun onGranted() {
            ARouter.getInstance().build("/common/QRCodeActivity").navigation()
        }

        /**
         * A denial is ignored, so the scanner simply does not open.
         */
        override fun onDenied(permissionDeny: List<String>) {}
    }
}
