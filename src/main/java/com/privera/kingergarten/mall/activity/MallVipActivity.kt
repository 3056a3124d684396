/*
 * Shows the membership packages a user can buy and runs the purchase of one of them. setStatusBar
 * wires the back button and the LoadSir wrapper around smartRefresh, sets up the list and requests
 * the packages. initListener routes the view model's vipPackages and payResult states to the two
 * result handlers. Tapping an item child opens a PayDialog whose choice is sent to viewModel.pay.
 * A non-null PayBean is then handed to PayOperate, whose success callback marks every item as a
 * member, posts the membership event and closes the screen.
 */
package com.privera.kingergarten.mall.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.privera.kingergarten.ai.wxapi.WXPayEntryActivity
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.dialog.PayDialog
import com.privera.kingergarten.common.third.pay.PayOperate
import com.privera.kingergarten.common.third.pay.entity.PayBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.handleResultState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.MallVipAdapter
import model.MallVipBean
import com.privera.kingergarten.mall.databinding.ActivityMallVipBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestMallVipViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import exception.ErrorInfo
import java.math.BigDecimal
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState

/**
 * 会员购买页面
 */
@Route(path = "/mall/MallVipActivity")
class MallVipActivity : BaseActivity<BaseViewModel, ActivityMallVipBinding>() {

    companion object {
        private const val TAG: String = "MallVipActivity"
    }

    private val adapter: MallVipAdapter by lazy { MallVipAdapter() }
    /**
     * Read once, on first access, from the app-wide user LiveData; later changes to that LiveData
     * are not seen here. A null value stays null through the nullable cast.
     */
    private val userInfo: UserInfo? by lazy {
        AppProviders.appViewModel.userInfoLiveData().value as UserInfo?
    }

    /**
     * Assigned in setStatusBar; the list handler and the retry callback use it, so reaching them
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var loadSir: LoadService<Any>
    private val viewModel: RequestMallVipViewModel by viewModels()

    /**
     * Holds only the most recently created dialog, so onDestroy and the payment flow can close it.
     */
    private var payDialog: PayDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_mall_vip
    }

    override fun onDestroy() {
        // Passes null to WXPayEntryActivity's listener so that no listener set through it is left
        // referring to this screen once it is destroyed.
        WXPayEntryActivity.setPayListener(null)

        // The dialog is dismissed and dropped only while it is showing; a hidden dialog keeps its
        // reference.
        if (payDialog?.isShowing == true) {
            payDialog?.dismiss()
            payDialog = null
        }

        super.onDestroy()
    }

    override fun initListener() {
        viewModel.vipPackages.observe(this) { resultState -> onVipListResult(resultState) }
        viewModel.payResult.observe(this) { resultState -> onOpenVipResult(resultState) }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        // 顶部沉浸状态栏
        StatusBarUtils.setColor(this, Color.parseColor("#D9D9D9"))

        // 设置返回按钮点击事件
        mDataBind.backIcon.setOnClickListener {
            onBackClick(it)
        }

        // LoadSir attach target
        loadSir = setupLoadSir(mDataBind.smartRefresh) {
            // LoadSir retry: switch back to the content view first, so the reload's result
            // replaces whatever state page was visible.
            loadSir.showContentCallback()

            // retry  load data
            viewModel.loadVipPackages()
        }

        initRecyclerView()

        // load firstly
        viewModel.loadVipPackages()
    }

    private fun initRecyclerView() {
        // recyclerview相关初始化
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
            adapter
        )

        // Item点击事件
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position comes from the clicked child, and each element of this adapter's data is
        // cast to MallVipBean.
        val vipInfoBean = adapter.data[position] as MallVipBean
        showPayDialog(vipInfoBean)
        Logger.info(TAG , "vipInfoBean: $vipInfoBean")
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 选择支付相关痛的对话框
     */
    private fun showPayDialog(vipInfo: MallVipBean) {
        val price: BigDecimal = vipInfo.price
        // Each tap builds a new dialog and overwrites payDialog without dismissing an earlier one.
        // The dialog's argument i is forwarded unchanged with the package's orderCount.
        payDialog = PayDialog(this, price) { i ->
            viewModel.pay(i, vipInfo.orderCount)
        }
        payDialog?.show()
    }

    /**
     * vip list result state
     */
    private fun onVipListResult(resultState: ResultState<List<MallVipBean>>) {
        handleResultState(
            resultState,
            onSuccess = { data: List<MallVipBean> ->
                // hide loading
                if (data.isNotEmpty()) {
                    loadSir.showSuccess()

                    // Every package gets the same flag from the current user. For example, a null
                    // userInfo or mallVip == false yields false on all items.
                    data.forEach {
                        it.mallVip = userInfo?.mallVip == true
                    }
                    adapter.setNewInstance(data.toMutableList())
                } else {
                    // An empty successful response shows the empty page instead of an empty list.
                    loadSir.showEmptyCallback()
                }
            },
            onFailed = { error: ErrorInfo ->
                Logger.error(TAG, "获取 vip 信息失败： code: ${error.errCode}, msg: ${error.errorMsg}")
                if (adapter.data.isNotEmpty()) {
                    // show error toast
                    ToastUtils.show(error.errorMsg)
                } else {
                    // A failure replaces the screen with the error page only when nothing is
                    // listed yet. Otherwise the list stays and the message is shown as a toast.
                    loadSir.showErrorCallbackAndShow(error.errorMsg)
                }
            })
    }

    /**
     * 处理开通会员结果
     */
    private fun onOpenVipResult(resultState: ResultState<PayBean?>) {
        handleResultState(
            resultState,
            onSuccess = { payBean: PayBean? ->
                if (payBean != null) {
                    // 开启支付
                    payDialog?.dismiss()

                    // 具体支付的地方
                    val payOperate = PayOperate()
                    // The dialog is dismissed before payment starts. A null PayBean skips this
                    // whole block and leaves the dialog open.
                    payOperate.toPay(this, payBean, object : PayOperate.OnPayListener {
                        override fun success() {
                            ToastUtils.show("支付成功")
                            // Items are marked locally before finish(), so the list is consistent
                            // if the screen is still visible.
                            if (adapter.data.isNotEmpty()) {
                                adapter.data.forEach {
                                    it.mallVip = true
                                }
                                // notify data changed
                                adapter.notifyDataSetChanged()
                            }
                            // post event
                            AppProviders.eventViewModel.mallVipLiveData().value = true

                            // 支付完成 finish
                            finish()
                        }
                    })
                    // Logged right after toPay returns, not after the payment completes.
                    Logger.info(TAG, "payBean: $payBean")
                }
            },
            onFailed = { error: ErrorInfo ->
                ToastUtils.show(error.errorMsg)
                Logger.error(
                    TAG,
                    "open mallVip failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
                )
            })
    }
}
