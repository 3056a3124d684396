/*
 * Shows the VIP plans for one student and lets the user buy one. Setup wires the load-state
 * overlay, the binding and the list, then asks requestViewModel for the plans; list results switch
 * the overlay between loading, error, empty and content. Tapping a row opens a PayDialog whose
 * confirm callback requests an order through payVip, and the returned PayBean goes to PayOperate;
 * a successful payment posts vipPaidEvent and closes the screen. An app-wide paySuccessEvent
 * reloads the list, and payDialog is shared by the dialog, the pay result and onDestroy.
 */
package com.privera.kingergarten.live.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.privera.kingergarten.ai.wxapi.WXPayEntryActivity
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.base.ext.showLoadingCallback
import com.privera.kingergarten.common.dialog.PayDialog
import com.privera.kingergarten.common.third.pay.PayOperate
import com.privera.kingergarten.common.third.pay.entity.PayBean
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.live.R
import com.privera.kingergarten.live.adapter.VipInfoAdapter
import com.privera.kingergarten.live.bean.VipInfoBean
import com.privera.kingergarten.live.databinding.ActivityVipInfoBinding
import com.privera.kingergarten.live.viewmodel.request.ReqeustVipViewModel
import com.privera.kingergarten.live.viewmodel.state.VipViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState

@Route(path = "/live/VipInfoActivity")
class VipInfoActivity : BaseActivity<VipViewModel, ActivityVipInfoBinding>() {
    /**
     * Read from the "live_studentId" intent extra by the ARouter injector; with no extra it stays
     * 0, and that 0 is then sent to loadVipList and payVip.
     */
    @JvmField
    @Autowired(name = "live_studentId")
    var studentId = 0

    val requestViewModel: ReqeustVipViewModel by viewModels()

    /**
     * Built on first use in initRecyclerView; it starts empty and each loaded list replaces its
     * rows through setNewInstance.
     */
    private val adapter by lazy { VipInfoAdapter(mutableListOf()) }

    /**
     * Must be assigned in setStatusBar before any list state is handled, or the lateinit access
     * throws.
     */
    private lateinit var loadSir: LoadService<Any>

    private var payDialog: PayDialog? = null

    override fun getLayoutId() = R.layout.activity_vip_info

    override fun initListener() {
        super.initListener()

        // Both request results go through parseState in the handlers below.
        requestViewModel.vipInfoList.observe(this) { resultState -> handleVipListState(resultState) }
        requestViewModel.payResult.observe(this) { resultState -> handlePayState(resultState) }

        // A payment that succeeds elsewhere in the app makes this screen reload its list through
        // handlePaySuccess.
        AppProviders
            .appViewModel
            .paySuccessEvent
            .observeEvent(this) {
                handlePaySuccess(it)
            }
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        // The overlay wraps smartRefresh; the trailing lambda is empty, so no action is attached
        // to it here.
        loadSir = setupLoadSir(mDataBind.smartRefresh) {
        }

        mDataBind.viewModel = mViewModel
        mDataBind.clickHandler = BackHandler()

        applyStatusBarPadding()

        initRecyclerView()

        // 请求数据
        requestViewModel.loadVipList(studentId)
    }

    /**
     * 适配刘海屏，状态栏，设置顶部布局向下padding一个状态栏高度
     */
    private fun applyStatusBarPadding() {
        // Top padding equals the status bar height, so a bar height of 72 gives padding (0, 72, 0,
        // 0) and the header starts below the bar.
        mDataBind.topNameLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
            adapter
        )
        // Fires only for child views the adapter registers as clickable, not for taps on the whole
        // row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onVipItemClick(adapter, view, position)
        }
    }

    /**
     * vip 列表的 item 的点击事件处理
     */
    private fun onVipItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because the adapter is only filled by setNewInstance with the loaded
        // VipInfoBean list.
        val vipInfoBean = adapter.data[position] as VipInfoBean
        showPayDialog(vipInfoBean)
        Logger.info(TAG, "vipInfoBean: $vipInfoBean")
    }

    /**
     * Vip 列表的 item 被点击时显示支付的 Dialog
     */
    private fun showPayDialog(vipInfo: VipInfoBean) {
        // Each tap builds a new dialog and overwrites payDialog; whatever value the dialog passes
        // to its callback goes to payVip with this plan's orderCount and the student.
        payDialog = PayDialog(this, vipInfo.price) {
            // 支付逻辑
            requestViewModel.payVip(it, vipInfo.orderCount, studentId)
        }
        payDialog!!.show()
    }

    /**
     * 处理 vip 列表
     */
    private fun handleVipListState(resultState: ResultState<List<VipInfoBean>>) {
        // The handlers are passed in order: success, error, loading.
        parseState(resultState, {
            val mutableList = it

            // An empty result shows the empty state and leaves the adapter's previous rows
            // unchanged.
            if (mutableList.isNotEmpty()) {
                loadSir.showSuccess()
                adapter.setNewInstance(mutableList.toMutableList())
            } else {
                loadSir.showEmptyCallback()
                Logger.error(TAG, "mutableList is empty")
            }

        }, {
            loadSir.showErrorCallbackAndShow(it.errorMsg)
            Logger.error(TAG, "获取 vip 信息失败： code: ${it.errCode}, msg: ${it.errorMsg}")
        }, {
            loadSir.showLoadingCallback()
        })
    }

    /**
     * 处理开通 vip 的结果状态
     */
    private fun handlePayState(resultState: ResultState<PayBean?>) {
        // No loading handler is passed here; a null PayBean skips the apply block and leaves the
        // dialog open.
        parseState(resultState, {
            it?.apply {
                // 关闭支付弹窗
                payDialog?.dismiss()

                // 调起支付操作
                PayOperate().toPay(
                    this@VipInfoActivity,
                    this,
                    object : PayOperate.OnPayListener {
                        // Only success is overridden: it posts vipPaidEvent true so other screens
                        // learn of the purchase, then closes this one.
                        override fun success() {
                            ToastUtils.show("支付成功")
                            AppProviders.liveEventBus.vipPaidEvent.setValue(true)

                            finish()
                        }
                    })
                Logger.info(TAG, "payBean: $this")
            }
        }, {
            // The pay dialog is not dismissed on failure, so it stays on screen behind the toast.
            ToastUtils.show(it.message)
            Logger.error(TAG, "开通视频会员 失败： code: ${it.errCode}, msg: ${it.errorMsg}")
        })
    }

    /**
     * 处理支付成功的通知
     */
    private fun handlePaySuccess(it: Boolean) {
        // Only a true event reloads the list; false is ignored.
        if (it) {
            requestViewModel.loadVipList(studentId)
        }
    }


    override fun onDestroy() {
        // 清空微信回调
        WXPayEntryActivity.payCallback = null

        // A dialog that is still showing is dismissed before the window goes away; payDialog is
        // set to null only in that case.
        payDialog?.apply {
            if (isShowing) {
                dismiss()
                payDialog = null
            }
        }
        super.onDestroy()
    }

    /**
     * Set as the binding's clickHandler so the layout can call onBackClick to close the screen.
     */
    inner class BackHandler {
        fun onBackClick() {
            finish()
        }
    }

    companion object {
        private const val TAG = "VipInfoActivity"
    }

}
