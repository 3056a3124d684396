/*
 * Shows one tab of the mall order list, filtered by a status string that onAttach reads from the
 * arguments. Paging goes through RequestMallOrderViewModel: refresh reloads the first page and
 * load-more appends. Its list state is passed to handleListDataState, which drives the adapter,
 * the LoadSir states and the refresh layout. Buttons inside a row are chosen by their visible
 * text; some open a confirm dialog and then call RequestDetailViewModel, and others navigate by
 * ARouter. Action results either remove a row by a stored index or post an OrderStateEvent on
 * EventBus.
 */
package com.privera.kingergarten.mall.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.TwoButtonDialog2
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.mall.adapter.OrderAdapter
import com.privera.kingergarten.mall.bean.OrderBean
import com.privera.kingergarten.mall.databinding.MallFragmentOrderChildLayoutBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestDetailViewModel
import com.privera.kingergarten.mall.viewmodel.request.RequestMallOrderViewModel
import com.kingja.loadsir.core.LoadService
import app.order.event.OrderStateEvent
import org.greenrobot.eventbus.EventBus

class MallOrderChildFragment : BaseFragment<BaseViewModel, MallFragmentOrderChildLayoutBinding>() {

    /**
     * Created lazily on first use, and shared by the RecyclerView setup, the click listeners and
     * the observers.
     */
    private val orderAdapter: OrderAdapter by lazy { OrderAdapter() }
    /**
     * Scoped to this fragment by viewModels(), so each status tab keeps its own paging state.
     */
    private val mallOrderViewModel: RequestMallOrderViewModel by viewModels()
    private val detailViewModel: RequestDetailViewModel by viewModels()

    /**
     * Assigned in initView; it must be set before orderListState first emits, because that
     * observer passes it to handleListDataState.
     */
    private lateinit var loadSir: LoadService<Any>

    private var confirmDialog: TwoButtonDialog2? = null

    /**
     * Index of the row whose action button was last tapped; -1 means none. The confirmResult
     * observer removes the row at this index on success.
     */
    private var selectedPosition = -1

    /**
     * Index of the row last opened for detail; -1 means none. It is cleared after a
     * deletedOrderEvent and on every onResume.
     */
    private var clickPosition = -1

    // fragment 选定的订单状态
    private var orderStatus: String = ""


    companion object {
        private const val TAG = "MallOrderChildFragment"
        /**
         * A null state is stored as "", so newInstance(null) gives a fragment whose orderStatus is
         * "".
         */
        fun newInstance(orderState: String?): Fragment {
            val intent = MallOrderChildFragment()
            val bundle = Bundle()
            bundle.putString("STATUS", orderState ?: "")
            intent.arguments = bundle
            return intent
        }
    }

    override fun registerEventBus() {
        mDataBind.smartRefresh.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Retry callback: it switches back to content first, then reloads page one for the current
        // status.
        loadSir = mDataBind.smartRefresh.setupLoadSir {
            loadSir.showContentCallback()
            mallOrderViewModel.loadOrders(orderStatus, true)
        }

        initRefreshAndClicks()
        //初始化RecyclerView
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mDataBind.recyclerView
            .setupRecyclerView(LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false),orderAdapter)
    }

    private fun initRefreshAndClicks() {
        // true asks for the first page (refresh); false asks for the next page (load more).
        mDataBind.smartRefresh.setRefreshLoadMoreListeners(
            onRefreshListener = {
                mallOrderViewModel.loadOrders(orderStatus, true)
            },
            onLoadMoreListener = {
                mallOrderViewModel.loadOrders(orderStatus, false)
            }
        )
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            // The cast assumes every adapter item is an OrderBean.
            val item = adapter.data[position] as OrderBean
            selectedPosition = position
            // Only TextView children are handled, and the match is on the exact visible label, so
            // changing a button's text in the row layout stops its action here.
            when (view) {
                is TextView -> {
                    val text = view.text
                    when (text) {
                        "取消订单" -> {
                            // The request is sent only when the user presses the dialog's confirm
                            // button.
                            showConfirmDialog("确认取消订单吗？") {
                                    detailViewModel.cancelOrder(item.id)
                            }
                        }
                        "删除订单" -> {
                            showConfirmDialog("确认删除该订单吗？") {
                                detailViewModel.confirmOrder(item.id)
                            }
                        }

                        "确认收货" -> {
                            showConfirmDialog("确认收货？") {
                                detailViewModel.deleteOrder(item.id)
                            }
                        }
                        "付款" -> {
                            // The payment screen gets the order id, the amount to pay and the
                            // from_where value "order".
                            ARouter.getInstance().build("/mall/OrderPayActivity")
                                .withInt("order_id", item.id)
                                .withDouble("pay_money", item.payMoney)
                                .withString("from_where", "order")
                                .navigation()
                        }
                        "查看物流" -> {
                            ARouter.getInstance().build("/mall/LogisticsActivity")
                                .withInt("order_id", item.id)
                                .navigation()
                        }
                    }
                }
            }
        }


        // 跳转到订单详情页面
        orderAdapter.setOnItemClickListener { adapter, view, position ->


            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            // Stored so that a later deletedOrderEvent can remove this same row when the user
            // returns from the detail screen.
            clickPosition = position
            Logger.logi(TAG, "position: $position, clickPosition: $clickPosition")
            val orderBean = adapter.data[position] as OrderBean
            ARouter.getInstance()
                .build("/mall/OrderDetailActivity")
                .withInt("order_id", orderBean.id)
                .navigation()
        }

    }


    /**
     * Builds a new dialog on each call and overwrites the previous reference; the cancel button
     * does nothing beyond closing the dialog.
     */
    private fun showConfirmDialog(title: String, confirm: () -> Unit) {

        confirmDialog = TwoButtonDialog2(
            requireContext(),
            title,
            "取消",
            "确认",
            true,
            object : BaseDialog.DialogButtonListener {
                override fun onConfirm() {
                    confirm.invoke()
                }

                override fun onCancel() {
                }
            }
        )
        confirmDialog!!.show()
    }

    /**
     * Reloads the first page for this tab's status; callers outside the fragment can use it.
     */
    fun refreshOrders() {
        mallOrderViewModel.loadOrders(orderStatus, true)
    }

    override fun initListener() {
        mallOrderViewModel.orderListState.observe(this) {
            // Passes the whole list state (first page, appended page, empty or error) to one
            // helper that updates the adapter, LoadSir and refresh layout together.
            handleListDataState(
                it,
                orderAdapter,
                loadSir,
                mDataBind.recyclerView,
                mDataBind.smartRefresh
            )
        }

        detailViewModel.confirmResult.observe(this) {
            parseState(it, onSuccess = {
                if (selectedPosition != -1) {
                    orderAdapter.data.removeAt(selectedPosition)
                    orderAdapter.notifyItemRemoved(selectedPosition)
                }
            }, onError = {
                ToastUtils.showToast(it.errorMsg)
                Logger.logi(TAG, "del order failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }

        detailViewModel.cancelResult.observe(this) {
            parseState(it, onSuccess = {
                EventBus.getDefault().post(OrderStateEvent("creation"))
            }, onError = {
                ToastUtils.showToast(it.errorMsg)
                Logger.logi(TAG, "cancel order failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }


        detailViewModel.deleteResult.observe(this) {
            parseState(it, onSuccess = {
                EventBus.getDefault().post(OrderStateEvent("waitReceive"))
            }, onError = {
                ToastUtils.showToast(it.errorMsg)
                Logger.logi(TAG, "receive order failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }

        // Only a true value acts. The bounds check covers a list that has shrunk since the tap,
        // for example clickPosition 5 after a refresh left 3 rows. Any true value resets
        // clickPosition to -1.
        AppProviders.getEventViewModel().deletedOrderEvent.observeInFragment(this){
            if (it){
                if (clickPosition != -1 && clickPosition in orderAdapter.data.indices) {
                    orderAdapter.data.removeAt(clickPosition)
                    orderAdapter.notifyItemRemoved(clickPosition)
                }
                clickPosition = -1
            }
        }


    }


    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // 读取传入的订单状态
        arguments?.let {
            // A missing or null "STATUS" value becomes "", matching what newInstance stores.
            orderStatus = it.getString("STATUS") ?: ""
        }

    }

    override fun onResume() {
        super.onResume()
        // Clears the detail-row index each time the fragment becomes visible.
        clickPosition = -1
    }

    override fun getLayoutId() = R.layout.mall_fragment_order_child_layout
}
