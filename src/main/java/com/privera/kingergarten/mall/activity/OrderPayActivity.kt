/*
 * A payment screen that first makes sure an order exists, then pays it through the chosen channel.
 * When fromWhere is "cart" or "details", initView asks RequestPayViewModel to create the order.
 * The orderLiveData observer then stores the new orderId and shows the amount. Otherwise the
 * injected orderId and payMoney are used directly. PayActionHandler is bound to the layout: the
 * select methods flip two view-model flags, and submitPay turns them into a pay type and requests
 * payment for orderId. The payLiveData observer hands the result to PayOperate, and on success it
 * opens the order detail page and closes this one.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.ai.wxapi.WXPayEntryActivity
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.third.pay.PayOperate
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.databinding.ActivityOrderPayBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestPayViewModel
import com.privera.kingergarten.mall.viewmodel.state.OrderPayViewModel
import app.order.event.RefreshCartEvent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import org.greenrobot.eventbus.EventBus

/**
 * ARouter opens this screen at this path; the companion Autowired class fills the annotated fields
 * below.
 */
@Route(path = "/mall/OrderPayActivity")
class OrderPayActivity : BaseActivity<OrderPayViewModel, ActivityOrderPayBinding>() {

    companion object {
        private const val TAG = "OrderPayActivity"
    }

    @Autowired(name = "order_ids")
    @JvmField
    var orderIds: ArrayList<Int>? = null

    /**
     * -1 means no address was passed in, and both order-creation branches in initView skip the
     * request while it stays -1.
     */
    @Autowired(name = "address_id")
    @JvmField
    var addressId: Int = -1

    @Autowired(name = "ifIntegral")
    @JvmField
    var isIntegral: Boolean = false

    @Autowired(name = "buy_integral")
    @JvmField
    var buyIntegral: Int = 0

    @Autowired(name = "pay_remark")
    @JvmField
    var payRemark: String = ""

    @Autowired(name = "specification_id")
    @JvmField
    var specificationId: Int = -1

    @Autowired(name = "buy_count")
    @JvmField
    var buyCount: Int = -1

    /**
     * Stays -1 until it is injected or set by the order-creation result; submitPay does nothing
     * while it is -1.
     */
    @Autowired(name = "order_id")
    @JvmField
    var orderId: Int = -1

    //支付金额
    @Autowired(name = "pay_money")
    @JvmField
    var payMoney: Double = 0.0

    /**
     * Picks the initView branch ("cart", "details" or anything else), and onBackPressed finishes
     * directly only when it is "order".
     */
    @Autowired(name = "from_where")
    @JvmField
    var fromWhere: String = ""

    private val requestViewModel: RequestPayViewModel by viewModels()

    /**
     * Written in submitPay and only read to log the milliseconds between the tap and the pay
     * response.
     */
    private var lastClickTime: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_order_pay
    }

    /**
     * Back does not close the page by itself; only the dialog's confirm button leaves, and cancel
     * keeps the user here.
     */
    override fun onBackPressed() {
        CommonDialogManager.getInstance().showTitleTwoButtonDialog(
            this,
            "确认取消支付吗？", "继续支付", "确认离开", object : BaseDialog.DialogButtonListener {
                override fun onConfirm() {
                    if (fromWhere == "order") {
                        finish()
                    } else {
                        // For every source other than "order", it opens the order list with
                        // mall_index_id 1 and finishes this page only once that navigation
                        // arrives.
                        ARouter.getInstance().build("/mall/OrderNewActivity")
                            .withInt("mall_index_id", 1)
                            .navigation(this@OrderPayActivity, object : NavCallback() {
                                override fun onArrival(postcard: Postcard?) {
                                    finish()
                                }

                            })
                    }
                }

                override fun onCancel() {

                }
            })
    }

    override fun onDestroy() {
        // Resets the static handler field on WXPayEntryActivity so it is not left set after this
        // screen is destroyed.
        WXPayEntryActivity.handler = null
        super.onDestroy()
    }

    override fun initListener() {
        // On success it keeps the new order id for submitPay, tells the cart to refresh, and shows
        // the amount with two decimals (12.5 becomes "12.50"); on failure there is no order to
        // pay, so the page closes.
        requestViewModel.orderLiveData.observe(this) { resultState ->
            parseState(resultState, {
                orderId = it.id
                EventBus.getDefault().post(RefreshCartEvent())
                viewModel.orderNo.set("%.2f".format(it.payMoney))
            }, { errorMsg ->
                ToastUtils.showShort(errorMsg.errorMsg)
                Logger.e(TAG, "createOrderByCart failed, errorCode: ${errorMsg.errCode}, errorMsg: ${errorMsg.errorMsg}")
                finish()
            })
        }
        requestViewModel.payLiveData.observe(this) { resultState ->

            parseState(resultState, {
                // A null payload returns from the success branch before PayOperate and
                // dismissLoading are reached.
                val bean = it ?: return@parseState
                Logger.d(TAG, "current : " + (System.currentTimeMillis() - lastClickTime))
                PayOperate().toPay(this@OrderPayActivity, bean, object : PayOperate.OnPayListener {
                    override fun success() {
                        // After a successful payment it signals a cart refresh, then waits 1000 ms
                        // before opening the order detail for orderId and finishing on arrival.
                        AppProviders.eventViewModel.refreshCartLiveData().postValue(true)
                        Handler().postDelayed({
                            ARouter.getInstance().build("/mall/OrderDetailActivity")
                                .withInt("order_id", orderId)
                                .navigation(this@OrderPayActivity, object : NavCallback() {
                                    override fun onArrival(postcard: Postcard?) {
                                        finish()
                                    }

                                })

                        }, 1000)
                    }
                })
                dismissLoading()
            }, { message ->
                ToastUtils.showShort(message.message)
                Logger.e(TAG, "订单付款 失败： code: ${message.errCode}, msg: ${message.errorMsg}")
            })
        }
        // Any page-close signal sent through the app-level view model finishes this screen too.
        AppProviders.appViewModel.closePageLiveData.observeInActivity(this) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#D9D9D9"))
        binding.handler = PayActionHandler()
        binding.viewModel = viewModel
        when (fromWhere) {
            "cart" -> {
                // The cart path needs a non-empty id list and an address; otherwise no order is
                // created and orderId keeps its injected value.
                if (orderIds?.isNotEmpty() == true && addressId != -1) {
                    requestViewModel.submitCartOrder(
                        orderIds!!,
                        addressId,
                        payRemark,
                        isIntegral,
                        buyIntegral
                    )
                }
            }
            "details" -> {
                // A single-item purchase needs the specification, the count and the address all to
                // be set before the order is created.
                if (specificationId != -1 && buyCount != -1 && addressId != -1) {
                    requestViewModel.submitGoodsOrder(
                        specificationId,
                        buyCount,
                        addressId,
                        payRemark,
                        isIntegral,
                        buyIntegral
                    )
                }
            }
            else -> {
                // The order already exists here, so the injected amount is shown directly; for
                // example, 9.9 is shown as "9.90".
                viewModel.orderNo.set("%.2f".format(payMoney))
            }
        }
    }

    /**
     * It is bound to the layout as its handler, so these methods run from data-binding click
     * expressions.
     */
    inner class PayActionHandler {

        fun closePage() {
            finish()
        }

        fun selectWxPay() {
            // Each select method sets one flag and clears the other, so after any selection
            // submitPay sees exactly one of them set.
            viewModel.walletEnabled.set(true)
            viewModel.balanceSelected.set(false)
        }

        fun selectAliPay() {
            viewModel.walletEnabled.set(false)
            viewModel.balanceSelected.set(true)
        }

        fun submitPay() {
            if (ClickUtils.isFastClick()) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            // Paying is ignored until an order id exists, whether injected or returned by order
            // creation.
            if (orderId == -1) {
                return
            }

            // walletEnabled is checked first, then balanceSelected; with neither set, an empty pay
            // type is sent.
            val payType = if (viewModel.walletEnabled.get()) {
                "wxPay"
            } else if (viewModel.balanceSelected.get()) {
                "aliPay"
            } else {
                ""
            }
            showToast("")
            // The response comes back through the payLiveData observer in initListener.
            requestViewModel.requestPay(payType, orderId)
        }
    }
}
