/*
 * Runs the shopping cart screen. It asks RequestCartViewModel to load the cart, keeps the returned
 * rows in cartList, shows them through ShoppingCartAdapterNew, and treats adapter positions as
 * cartList indexes. Checks and quantity changes recompute the checkout count and total into the
 * state view model. Deletes and specification changes reload the whole cart through refreshCart,
 * while a quantity change patches only the row stored in clickedPosition. The valid and invalid
 * counts rewrite or remove the two section header rows.
 */
package com.privera.kingergarten.mall.activity

import com.privera.kingergarten.common.dialog.BaseDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.dialog.TwoButtonDialog2
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.ShoppingCartAdapterNew
import com.privera.kingergarten.mall.bean.CartBean
import com.privera.kingergarten.mall.bean.GoodsSpecification
import com.privera.kingergarten.mall.databinding.ActivityShopCartBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestCartViewModel
import com.privera.kingergarten.mall.viewmodel.state.ShoppingCartViewModel
import com.privera.kingergarten.mall.widget.ChoicePatternDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.order.event.RefreshCartEvent
import app.selection.OnItemCheckListener
import state.ResultState
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 购物车
 */

@Route(path = "/mall/ShopCartActivity")
class ShopCartActivity:
    BaseActivity<ShoppingCartViewModel, ActivityShopCartBinding>() {
    /**
     * Sends the cart requests; its six LiveData results are observed in initListener and routed to
     * the on…State and on…CountChanged handlers.
     */
    private val requestViewModel: RequestCartViewModel by viewModels()

    private var loadService: LoadService<Any>? = null
    /**
     * Read only by toggleEditMode, which flips it and swaps the edit label and the two bottom bars
     * to match.
     */
    private var isEditMode = false  // 控制编辑模式
    /**
     * Holds header rows as well as goods rows, so an index must match the adapter position it came
     * from. onItemChecked, handleChildClick and onUpdateState all rely on that match, and the
     * header handlers remove entries from this list and the adapter at the same index.
     */
    private var cartList : MutableList<CartBean> = mutableListOf()
    /**
     * Counts units, not rows: updateSummary adds each checked row's buyNumber, so two checked rows
     * with 2 and 3 give 5.
     */
    private var checkedCount: Int = 0 // 选中的数量
    private var totalPrice: Double = 0.0 // 合计
    private val cartAdapter by lazy { ShoppingCartAdapterNew() }
    /**
     * Shared by every delete path; each one clears it before filling it, so ids from an earlier
     * delete are never sent again.
     */
    private var selectedIds : MutableList<Int> = mutableListOf() // 待删除的id集合
    private var confirmDialog: TwoButtonDialog2? = null
    /**
     * Set before any child-click branch runs, so the quantity response in onUpdateState patches
     * the row that was tapped last.
     */
    private var clickedPosition = -1 // 记录被点击的位置
    /**
     * onUpdateState applies plus or minus one locally from this flag, rather than reading a count
     * back from the response.
     */
    private var isIncreasing = false // 数量是否为增加
    companion object {
        private const val TAG = "ShopCartActivity"
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.activity_shop_cart

    /**
     * Sets up the screen in this order: bind the view model and click handler, start the first
     * cart load, pad the footer, then configure the list and its listeners.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)

        loadService = setupLoadSir(mDataBind.cartRecyclerView) {
        }

        mDataBind.run {
            //购物车列表 viewModel
            viewModel = this@ShopCartActivity.viewModel
            //和 UI的 点击回调
            handler = ClickHandler()
            //获取数据
            requestViewModel.loadCart()
        }

        applyStatusBarPadding()
        initRecyclerView()
    }

    /**
     * 应用状态栏 padding 到 footer 布局
     */
    private fun applyStatusBarPadding() {
        // Gives footerLayout a top padding equal to the status bar height and leaves its other
        // sides at 0.
        mDataBind.footerLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    /**
     * 设置子行点击
     */
    private fun initRecyclerView() {
        // Turning off change animations lets notifyItemChanged, used for quantity and header
        // updates, redraw a row without a crossfade. The cast throws if the animator is not a
        // SimpleItemAnimator.
        mDataBind.cartRecyclerView.setupRecyclerView(
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false), cartAdapter
        ).apply {
            // 添加item分割线
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            // 关闭默认动画
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Child-view taps that ClickUtils reports as too fast are dropped before handleChildClick
        // runs.
        cartAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            handleChildClick(adapter as BaseQuickAdapter<Any, BaseViewHolder>, view, position)
        }

        cartAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val data = adapter.data[position] as CartBean
            // Only rows whose orderState is true open the goods detail page, with goodsId passed
            // as goods_id.
            if (data.orderState) { // 商品有效时跳转详情
                ARouter.getInstance().build("/mall/GoodsDetailActivity")
                    .withInt("goods_id", data.goodsId)
                    .navigation()
            }
        }

        cartAdapter.setCheckInterface(object : OnItemCheckListener {
            override fun onItemChecked(position: Int, isChecked: Boolean) {
                // The check state is written into cartList at the adapter position. The select-all
                // box is then synced and the totals recomputed. While cartList is empty, for
                // example just after refreshCart clears it, the tap changes nothing here.
                if (cartList.isNotEmpty()) {
                    cartList[position].isChecked = isChecked
                    mDataBind.selectAllCheckBox.isChecked = isAllChecked()
                    updateSummary()
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()

        requestViewModel.run {
            cartResult.observe(this@ShopCartActivity, Observer {
                onCartListState(it)
            })

            deleteResult.observe(this@ShopCartActivity, Observer {
                onDeleteState(it)
            })

            specificationResult.observe(this@ShopCartActivity, Observer {
                onSubmitState(it)
            })

            validCount.observe(this@ShopCartActivity, Observer {
                onNormalCountChanged(it)
            })

            invalidCount.observe(this@ShopCartActivity, Observer {
                onInvalidCountChanged(it)
            })

            buyNumberResult.observe(this@ShopCartActivity, Observer {
                onUpdateState(it)
            })
        }

        // Both app-wide flags trigger a fresh cart load only when they turn true; a false value is
        // ignored.
        AppProviders.getAppViewModel().refreshFlag.observeInActivity(this@ShopCartActivity, Observer {
            if (it) {
                requestViewModel.loadCart()
            }
        })

        AppProviders.getEventViewModel().loadFlag.observeInActivity(this@ShopCartActivity, Observer {
            if (it) {
                requestViewModel.loadCart()
            }
        })

    }

    /**
     * 购物车列表--有效数量 回调
     */
    private fun onNormalCountChanged(it: Int?) {
        Logger.d(TAG, "it: $it, cartList.size: ${cartList.size}")
        // Row 0 is treated as the valid-goods header only when its id is -2. Its title is rebuilt
        // from validCount.value, so a count of 5 formats as 共5件宝贝.
        if (cartList.isNotEmpty()){
            val cartBean = cartList[0]
            if (cartBean.id == -2){
                cartBean.headerTitle = String.format("共%s件宝贝", requestViewModel.validCount.value)
                cartAdapter.notifyItemChanged(0)
                // Once no valid goods remain, that header is removed from cartList and the adapter
                // at index 0, keeping the two aligned.
                if (requestViewModel.validCount.value == 0) {
                    cartList.removeAt(0)
                    cartAdapter.notifyItemRemoved(0)
                }
            }
        }
    }

    /**
     * 购物车列表--失效数量 回调
     */
    private fun onInvalidCountChanged(it: Int?) {
        if (cartList.isNotEmpty()){
            Logger.d(TAG, "viewModel.normalCount: ${requestViewModel.validCount.value}， cartList.size: ${cartList.size}")
            // The range and isHeader checks stop a stale count from retitling a goods row or
            // reading past the end of the list.
            invalidHeaderIndex()?.takeIf { it < cartList.size && cartList[it].isHeader }?.let { count ->
                Logger.d(TAG, "count: $count")
                // Rows are laid out as the valid-goods header at 0, then validCount goods, so
                // the invalid-goods header is row validCount + 1, or row 0 when there is no valid
                // section. For example, with validCount 3 it is row 4. If validCount is null,
                // nothing is updated.
                val cartBean = cartList[count]
                cartBean.headerTitle = String.format("失效宝贝%s件", requestViewModel.invalidCount.value)
                cartAdapter.notifyItemChanged(count)
            }
        }

        // When no invalid goods remain, their header (see invalidHeaderIndex) is removed from both
        // cartList and the adapter at the same index, so the two stay aligned.
        if ( requestViewModel.invalidCount.value == 0) {
            invalidHeaderIndex()?.takeIf { it < cartList.size && cartList[it].isHeader }?.let { count ->
                cartList.removeAt(count)
                cartAdapter.notifyItemRemoved(count)
            }
        }
    }

    /** Row of the invalid-goods header: after the valid header and goods, or 0 with no valid goods. */
    private fun invalidHeaderIndex() = requestViewModel.validCount.value?.let { if (it == 0) 0 else it + 1 }

    /**
     * 接收刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCart(event: RefreshCartEvent) {
        // Runs on the main thread for bus events and is also called directly after successful
        // deletes and specification changes. Clearing cartList first makes the isNotEmpty guards
        // skip until the reload replaces the list.
        Logger.d(TAG, "event")
        cartList.clear()
        requestViewModel.loadCart()
    }

    /**
     * 处理购物车select confirm 删除子行点击的回调
     */
    private fun showConfirmDialog(confirm: () -> Unit) {
        // Builds a new dialog on each call and replaces the stored one. The confirm lambda runs
        // only from the dialog's onConfirm.
        confirmDialog = TwoButtonDialog2(
            this, "确定删除选中的商品吗？", "取消", "确定", true, object : BaseDialog.DialogButtonListener {
                override fun onConfirm() = confirm()
            })
        confirmDialog!!.show()
    }

    /**
     * 处理购物车加减的回调
     */
    private fun handleChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        clickedPosition = position // 记录点击的位置
        Logger.i(TAG, "position: $position")
        val productBean = adapter.data[position] as CartBean
        when (view.id) {
            // 清空失效商品
            R.id.clear -> {
                // After confirmation, collects every row that is neither valid nor a header. With
                // two invalid goods under their header, two ids are sent.
                if (cartList.isNotEmpty()){
                    showConfirmDialog {
                        selectedIds.clear()
                        for (item in cartList) {
                            if (!item.orderState && !item.isHeader) {
                                selectedIds.add(item.id)
                            }
                        }
                        requestViewModel.deleteCartItems(selectedIds)
                    }
                }
            }
            // 小于库存
            R.id.iv_add -> {
                // Checks stock on the client. With buyNumber 3 and inventory 3 the tap shows a
                // toast and sends nothing. Otherwise it requests 4, and the shown count changes
                // only when onUpdateState sees success.
                if (productBean.buyNumber >= productBean.inventory) {
                    ToastUtils.show("超出库存")
                    return
                }
                isIncreasing = true // 设置为增加
                requestViewModel.updateBuyNumber(productBean.buyNumber + 1, productBean.id) // 请求接口
            }
            // 大于1
            R.id.iv_sub -> {
                // The lower bound is 1: a row at 1 shows a toast, and any other row requests one
                // less.
                if (productBean.buyNumber == 1) {
                    ToastUtils.show("最小值为1")
                    return
                }
                isIncreasing = false // 设置为减少
                requestViewModel.updateBuyNumber(productBean.buyNumber - 1, productBean.id) // 请求接口

            }

            // 删除
            R.id.tv_delete -> {
                showConfirmDialog {
                    selectedIds.clear()
                    selectedIds.add(productBean.id)
                    requestViewModel.deleteCartItems(selectedIds)
                }
            }
            // 规格修改
            R.id.tv_commodity_desc -> {
                // Specifications can be changed only when the goods have two or more of them and
                // the row is valid. A null selection from the dialog is ignored, and a successful
                // update reloads the cart through onSubmitState.
                if (productBean.goodsSpecificationList != null && productBean.goodsSpecificationList.isNotEmpty()) {
                    if (productBean.goodsSpecificationList.size == 1) {
                        return
                    }

                    // 商品失效不能修改
                    if (productBean.orderState) {
                        ChoicePatternDialog(productBean) selectItem@{ goodsId: Int, goodsSpecification: GoodsSpecification? ->
                            if (goodsSpecification == null) {
                                return@selectItem
                            }
                            // 选择规格之后重新请求接口
                            requestViewModel.updateSpecification(goodsId, goodsSpecification.id)
                        }.show(supportFragmentManager, "")
                    }
                }
            }
            // 编辑
            R.id.rl_edit -> {
            }
        }
    }

    /**
     *  不同状态的回调
     */
    private fun onCartListState(it: ResultState<Any>) {
        // On success the result is cast to a CartBean list and copied, so the removeAt calls in
        // the header handlers edit this list. The adapter is refilled and the totals recomputed.
        // The third callback only dismisses the loading view.
        parseState(it, {
            cartList = (it as List<CartBean>).toMutableList()
            cartAdapter.setList(cartList)
            updateSummary()
            Logger.i(TAG, "------onCartListStart------")
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.i(TAG, "------onCartListError------")
        }, {
            dismissLoading()
            Logger.i(TAG, "------onCartListEmpty------")
        })
    }

    /**
     * A successful delete reloads the whole cart instead of removing rows locally, so headers and
     * counts come back from the server.
     */
    private fun onDeleteState(it: ResultState<Any>) {
        parseState(it, {
            refreshCart(RefreshCartEvent())
            Logger.i(TAG, "------onDeleteStart------")
        }, {
            Logger.i(TAG, "------onDeleteError------")
        })
    }

    /**
     * A successful specification change also reloads the whole cart, because the changed row's
     * fields come from the server.
     */
    private fun onSubmitState(it: ResultState<Any>) {
        parseState(it, {
            refreshCart(RefreshCartEvent())
            Logger.i(TAG, "------onOrderStart------")
        }, {
            Logger.i(TAG, "------onOrderError------")
        })
    }

    private fun onUpdateState(it: ResultState<Any>) {
        parseState(it, {
            // Applies the change locally: buyNumber 2 with isIncreasing true becomes 3. The tapped
            // row is redrawn and the totals recomputed, and a decrease also redraws every row.
            cartList[clickedPosition].buyNumber += if (isIncreasing) 1 else -1
            cartAdapter.notifyItemChanged(clickedPosition) // 仅刷新被点击的项
            updateSummary()
            if (isIncreasing){
                Logger.i(TAG, "------加------updateSummary------")
            }else{
                Logger.i(TAG, "------减------updateSummary------")
                cartAdapter.notifyDataSetChanged()
            }
        }, {
            Logger.i(TAG, "------onUpdateError------")
        })
    }

    /**
     * clickProxy
     */
    inner class ClickHandler {
        //返回
        fun finishPage() {
            finish()
        }

        // 提交订单--ClickHandler
        fun submitOrder() {
            // Collects the ids of all checked rows in list order. A non-empty list is passed to
            // the order page as order_ids with from_where set to cart; otherwise only a toast is
            // shown.
            val ids = ArrayList<Int>()
            for (item in cartList) {
                if (item.isChecked) {
                    val shoppingName = item.goodsName
                    val count = item.buyNumber
                    val price = item.totalPrice
                    val desc = item.goodsSpecificationName
                    val id = item.id
                    Logger.i(TAG, "id ----- $id ----- shoppingName ----- $shoppingName ----- count ----- $count ----- price ----- $price ----- desc ------ $desc ")
                    ids.add(id)
                }
            }

            if (ids.isNotEmpty()) {
                ARouter.getInstance().build("/mall/OrderBuyActivity")
                    .withIntegerArrayList("order_ids", ids)
                    .withString("from_where", "cart") // 标识调用来源
                    .navigation()
            } else {
                ToastUtils.show("请先选择商品")
            }
        }

        // 全选
        fun selectAll() {
            if (cartList.isNotEmpty()){
                // Reads the box state after the tap. When checked, each row's isChecked becomes
                // its orderState, so valid rows are checked and rows whose orderState is false
                // stay unchecked. When unchecked, every row is cleared. Both cases redraw all rows
                // and recompute the totals.
                if (mDataBind.selectAllCheckBox.isChecked) {
                    for (item in cartList) {
                        item.isChecked = item.orderState
                    }
                    cartAdapter.notifyDataSetChanged()

                } else {
                    for (item in cartList) {
                        item.isChecked = false
                    }
                    cartAdapter.notifyDataSetChanged()
                }
                updateSummary()
            }
        }

        // 删除--ClickHandler
        fun deleteSelected() {
            showConfirmDialog {
                if (cartList.isNotEmpty()) {
                    selectedIds.clear()
                    // Index 0 is skipped as the valid-goods header row. Only rows that are both
                    // checked and valid are sent for deletion.
                    for (i in 1 until cartList.size) {
                        // 需要判断当前商品是否有效,有效时才加入delete集合
                        if (cartList[i].isChecked && cartList[i].orderState) {
                            selectedIds.add(cartList[i].id)
                        }
                    }
                    requestViewModel.deleteCartItems(selectedIds)
                }
            }
        }

        // 编辑--ClickHandler
        fun toggleEditMode() {
            isEditMode = !isEditMode  // 切换编辑模式
            if (isEditMode) {
                viewModel.editLabel.set("完成")
                viewModel.bottomBarVisibility.set(View.VISIBLE)
                viewModel.settleBarVisibility.set(View.GONE)
            } else {
                viewModel.editLabel.set("编辑")
                viewModel.bottomBarVisibility.set(View.GONE)
                viewModel.settleBarVisibility.set(View.VISIBLE)
                // On leaving edit mode the select-all box is resynced, since rows may have been
                // checked or unchecked while editing.
                mDataBind.selectAllCheckBox.isChecked = isAllChecked()
            }
        }
    }


    /**
     * 更新总计和合计
     */
    fun updateSummary() {
        // Recomputes both values from zero on every call using singleGoodsPrice × buyNumber.
        // Checked rows of 12.5×2 and 3.0×1 give count 3 and the label 合计： ¥28.00, always with two
        // decimals.
        checkedCount = 0
        totalPrice = 0.0
        Logger.i(TAG, "cartList: $cartList")
        for (item in cartList) {
            if (item.isChecked) {
                checkedCount += item.buyNumber
                totalPrice += item.singleGoodsPrice * item.buyNumber
            }
        }
        viewModel.checkoutText.set("结算($checkedCount)")
        viewModel.totalText.set(String.format("合计： ¥%.2f", totalPrice))
    }

    // 判断是否全选
    fun isAllChecked(): Boolean {
        // Rows with orderState false are ignored, so the result is true when every valid row is
        // checked, and also when the list is empty.
        cartList.forEach {
            if (it.orderState && !it.isChecked) {
                return false
            }
        }
        return true
    }
}
