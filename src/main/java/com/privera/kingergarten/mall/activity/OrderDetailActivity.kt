/*
 * Shows one mall order, fetched by the routed order_id, and runs the actions that order allows.
 * setStatusBar binds the layout, wires the LoadSir retry and starts the first fetch through
 * RequestDetailViewModel. The observers set up in initListener send each ResultState to a handler
 * that rebinds via bindOrderDetail, fetches again or finishes. bindOrderDetail writes the order's
 * fields and its status-dependent button labels into the DetailViewModel state, and ButtonHandler
 * later branches on those same label strings. Success handlers post events on the shared
 * AppProviders.eventViewModel, and a finishEvent from it closes this screen.
 */
package com.privera.kingergarten.mall.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.TwoButtonDialog2
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.OrderBuyAdapter
import com.privera.kingergarten.mall.bean.GoodsBean
import com.privera.kingergarten.mall.bean.OrderBean
import com.privera.kingergarten.mall.databinding.ActivityOrderDetailBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestDetailViewModel
import com.privera.kingergarten.mall.viewmodel.state.DetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import state.ResultState
import kotlin.jvm.JvmField

/**
 * 订单详情
 */
@Route(path = "/mall/OrderDetailActivity")
class OrderDetailActivity :
    BaseActivity<DetailViewModel, ActivityOrderDetailBinding>() {

    /**
     * Filled from the intent extra "order_id" by the ARouter injector; -1 means none was passed,
     * and requestOrderDetail then never fetches.
     */
    @JvmField
    @Autowired(name = "order_id")
    var orderId: Int = -1

    /**
     * Assigned in setStatusBar; the detail result handler and the retry callback both use it, so
     * it must be set before any result arrives.
     */
    private lateinit var loadSir: LoadService<Any>
    private val adapter: OrderBuyAdapter by lazy { OrderBuyAdapter() }
    private val viewModel: RequestDetailViewModel by viewModels()
    /**
     * Last order bound by bindOrderDetail; the pay button reads payMoney from it and does nothing
     * while it is null.
     */
    private var order: OrderBean? = null
    private var dialog: TwoButtonDialog2? = null

    /**
     * 注册UI事件
     */
    override fun initListener() {
        // deleteResult feeds onReceiveOrderResult and confirmResult feeds onDeleteOrderResult,
        // matching ButtonHandler, where the receive prompt calls deleteOrder and the delete prompt
        // calls confirmOrder.
        viewModel.orderResult.observe(this, { onRequestDetailResult(it) })
        viewModel.deleteResult.observe(this, { onReceiveOrderResult(it) })
        viewModel.confirmResult.observe(this, { onDeleteOrderResult(it) })
        viewModel.cancelResult.observe(this, { onCancelOrderResult(it) })

        // A true value finishes this activity; false is ignored.
        AppProviders.eventViewModel.finishEvent.observeInActivity(this, { onFinishRequested(it) })
    }

    /**
     * 处理请求订单详情返回的结果
     */
    private fun onRequestDetailResult(resultState: ResultState<OrderBean>) {
        // On success the loader gives way to content and the order is bound; on failure the error
        // layout shows the message, count is set to GONE, and the error is toasted and logged.
        parseState(this@OrderDetailActivity, resultState, { order ->
            loadSir.showSuccess()
            // Made visible here first; bindOrderDetail sets it back to GONE for "waitSend".
            stateViewModel.count.set(View.VISIBLE)
            bindOrderDetail(order)

        }, { error ->
            loadSir.showErrorCallbackAndShow(error.errorMsg)
            stateViewModel.count.set(View.GONE)
            ToastUtils.showToast(error.errorMsg)
            Logger.logError(
                TAG,
                "requestOrderDetail failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
            )

        })
    }

    /**
     * 处理确认收货结果
     */
    private fun onReceiveOrderResult(resultState: ResultState<String>) {
        // On success other screens are told through receivedOrderEvent, and the order is fetched
        // again so the new status and buttons show.
        parseState(this@OrderDetailActivity, resultState, {
            AppProviders.eventViewModel.receivedOrderEvent.postValue(true)
            requestOrderDetail()

        }, { error ->
            ToastUtils.showToast(error.errorMsg)
            Logger.logError(
                TAG,
                "receiveOrder failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
            )
        })
    }

    /**
     * 处理删除订单结果
     */
    private fun onDeleteOrderResult(resultState: ResultState<String>) {
        // Unlike the other handlers, success closes the screen after posting deletedOrderEvent
        // rather than fetching again.
        parseState(this@OrderDetailActivity, resultState, {
            AppProviders.eventViewModel.deletedOrderEvent.postValue(true)
            finish()

        }, { error ->
            ToastUtils.showToast(error.errorMsg)
            Logger.logError(
                TAG,
                "delOrder failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
            )
        })
    }

    /**
     * 处理取消订单结果
     */
    private fun onCancelOrderResult(resultState: ResultState<String>) {
        parseState(this@OrderDetailActivity, resultState, {
            // Posts cancelledOrderEvent and refetches so the icon and buttons follow the new
            // status.
            AppProviders.eventViewModel.cancelledOrderEvent.postValue(true)
            requestOrderDetail()

        }, { error ->
            ToastUtils.showToast(error.errorMsg)
            Logger.logError(
                TAG,
                "cancelOrder failed, errorCode: ${error.errCode},errorMsg: ${error.errorMsg}"
            )
        })
    }

    private fun onFinishRequested(b: Boolean) {
        if (b) {
            finish();
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#D9D9D9"))
        // The retry callback shows content again and refetches the order.
        loadSir = setupLoadSir(mDataBind.scrollView, {
            loadSir.showContentCallback()
            requestOrderDetail()
        })
        // The handler and the state model must be bound before results arrive, since
        // bindOrderDetail writes only into stateViewModel.
        mDataBind.handler = ButtonHandler()
        mDataBind.viewModel = stateViewModel
        requestOrderDetail()
        initRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    private fun initRecyclerView() {
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false),
            adapter,
            false
        ).addItemDecoration(DividerItemDecoration())
        adapter.setOnItemClickListener { adapter, view, position ->
            onGoodsItemClick(adapter, view, position)
        }
    }

    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Drops taps that isFastClick flags, so a double tap does not open the goods page twice.
        if (ClickUtils.isFastClick()) return
        // The adapter data is the goods list set in bindOrderDetail, so each item is a GoodsBean.
        val item = adapter.data[position] as GoodsBean
        ARouter.getInstance().build("/mall/GoodsDetailActivity").withInt("goods_id", item.goodsId).navigation()
    }

    private fun requestOrderDetail() {
        // Skips the request when no order_id arrived, leaving the view unchanged.
        if (orderId != -1) {
            viewModel.loadOrder(orderId)
        }
    }

    private fun bindOrderDetail(order: OrderBean) {
        this.order = order
        stateViewModel.title.set(order.goodsOrderStatusStr);
        // The state fields carry other content than their names: orderNo holds the contact name,
        // createTime the phone, payTime the address, and the next three the amounts.
        stateViewModel.orderNo.set("姓名：" + order.receiveAddress.contacts);
        stateViewModel.createTime.set(order.receiveAddress.cellphone);
        stateViewModel.payTime.set("地址：" + order.receiveAddress.address);

        // Amounts use two decimals, e.g. 12.5 becomes "12.50"; String.format uses the default
        // locale, so the decimal separator can differ.
        stateViewModel.goodsName.set(String.format("%.2f", order.orderTotalAmount));
        stateViewModel.goodsImage.set(String.format("%.2f", order.buyIntegralAmount));
        stateViewModel.specText.set(String.format("%.2f", order.payMoney));

        stateViewModel.shopName.set("订单编号：" + order.orderCode);
        stateViewModel.remark.set("创建时间：" + order.createTime);
        stateViewModel.address.set("配送方式：" + order.sendGoodsTypeStr);

        // Replaces the list with this order's goods; the cast is needed because setNewInstance
        // takes a MutableList.
        adapter.setNewInstance(order.goodsOrderDetailsList as MutableList<GoodsBean>)
        // Each status sets visibility flags, button labels and an icon. Unmatched statuses change
        // none of them and keep values from an earlier bind, and "waitSend" leaves the labels as
        // they were.
        when (order.goodsOrderStatus) {
            "creation" -> {
                stateViewModel.count.set(View.VISIBLE)
                stateViewModel.quantity.set(View.VISIBLE)
                stateViewModel.amount.set(View.VISIBLE)
                stateViewModel.courier.set("取消订单")
                stateViewModel.logisticsNo.set("付款")
                stateViewModel.status.set(R.drawable.mall_order_pending_payment_icon)
            }
            "waitSend" -> {
                stateViewModel.count.set(View.GONE)
                stateViewModel.status.set(R.drawable.mall_order_ship_icon)
            }
            "waitReceive" -> {
                stateViewModel.count.set(View.VISIBLE)
                stateViewModel.quantity.set(View.VISIBLE)
                stateViewModel.amount.set(View.VISIBLE)
                stateViewModel.courier.set("查看物流")
                stateViewModel.logisticsNo.set("确认收货")
                stateViewModel.status.set(R.drawable.mall_order_receipt_icon)
            }
            "completion" -> {
                stateViewModel.count.set(View.VISIBLE)
                stateViewModel.quantity.set(View.GONE)
                stateViewModel.amount.set(View.VISIBLE)
                stateViewModel.courier.set("查看物流")
                stateViewModel.status.set(R.drawable.mall_order_complete_icon)
            }
            "cancelled" -> {
                stateViewModel.count.set(View.VISIBLE)
                stateViewModel.quantity.set(View.GONE)
                stateViewModel.amount.set(View.VISIBLE)
                stateViewModel.courier.set("删除订单")
                stateViewModel.status.set(R.drawable.mall_order_cancel_icon)
            }
        }
    }

    inner class ButtonHandler {

        fun onLeftButtonClick() {
            // Branches on the label stored by bindOrderDetail, so a label changed there must
            // change here too; any other label does nothing.
            when (stateViewModel.courier.get()) {
                "查看物流" -> {
                    ARouter.getInstance().build("/mall/LogisticsActivity").withInt("order_id", orderId).navigation()
                }
                "取消订单" -> {
                    showDialog("确定取消订单？") { viewModel.cancelOrder(orderId) }
                }
                "删除订单" -> {
                    // The delete prompt calls confirmOrder, whose result reaches
                    // onDeleteOrderResult.
                    showDialog("确认删除该订单吗？") { viewModel.confirmOrder(orderId) }
                }
            }
        }

        fun onRightButtonClick() {
            when (stateViewModel.logisticsNo.get()) {
                "付款" -> {
                    // Needs a bound order for payMoney; before the first successful load the tap
                    // is ignored.
                    order?.let {
                        // The pay screen gets the order id, the amount and from_where "order".
                        ARouter.getInstance().build("/mall/OrderPayActivity").withInt("order_id", orderId)
                            .withDouble("pay_money", it.payMoney).withString("from_where", "order").navigation()
                    }
                }
                "确认收货" -> {
                    // The receive prompt calls deleteOrder, whose result reaches
                    // onReceiveOrderResult.
                    showDialog("确认收货") { viewModel.deleteOrder(orderId) }
                }
            }
        }

        fun onBackClick() {
            finish()
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in dialog; only the confirm button runs the
     * action, and onCancel does nothing.
     */
    private fun showDialog(title: String, confirm: () -> Unit) {
        dialog = TwoButtonDialog2(
            this,
            title,
            "取消",
            "确认",
            true,
            object : BaseDialog.DialogButtonListener {
                override fun onConfirm() {
                    confirm()
                }

                override fun onCancel() {
                }

            })
        dialog!!.show()
    }

    companion object {
        private const val TAG = "OrderDetailActivity"
    }
}
