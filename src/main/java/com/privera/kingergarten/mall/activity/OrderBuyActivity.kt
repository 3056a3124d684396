/*
 * Confirm-order screen, reached through an ARouter route that fills fromWhere, orderIds,
 * specificationId and buyCount from the extras. Setup requests the address list first. The first
 * non-empty address result fills the header and the address sheet, then requests pricing: a cart
 * checkout or a direct buy, depending on fromWhere. The pricing result decides whether the
 * integral row is enabled and builds the integral sheet. Submit sends the chosen address, integral
 * choice and remark on to the pay screen. addressId, useIntegral, integralChecked and firstLoad
 * are shared between the observers, the dialog callbacks and ClickProxy.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.OrderBuyAdapter
import com.privera.kingergarten.mall.databinding.ActivityOrderBuyBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestOrderViewModel
import com.privera.kingergarten.mall.viewmodel.state.CartBuyViewModel
import com.privera.kingergarten.mall.widget.AddressBottomDialog
import com.privera.kingergarten.mall.widget.IntegralBottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 确认订单页面.
 */
@Route(path = "/mall/OrderBuyActivity")
class OrderBuyActivity : BaseActivity<CartBuyViewModel, ActivityOrderBuyBinding>() {

  /** 地址的popupView */
  private var addressDialog: BottomSheetDialogFragment? = null

  /** 积分的popupView */
  private var integralDialog: BottomSheetDialogFragment? = null

  /** 调用该页面的来源. */
  @JvmField
  @Autowired(name = "from_where")
  var fromWhere: String = ""

  /** 购物车id集合. */
  @JvmField
  @Autowired(name = "order_ids")
  var orderIds: ArrayList<Int> = ArrayList()

  /** 商品规格id,即skuId. */
  @JvmField
  @Autowired(name = "specification_id")
  var specificationId: Int = -1

  /** 购买数量. */
  @JvmField
  @Autowired(name = "buy_count")
  var buyCount: Int = -1

  /** 地址id. */
  private var addressId: Int = -1

  /** 选择使用的积分. */
  private var useIntegral: Int = 0

  /** 是否选择了积分. */
  private var integralChecked = false

  /** 第一次加载,主要用于处理当地址列表获取onSuccess后调用购物车或商品下单接口,这样避免每次addressListLiveData更新都导致调用一次购物车或商品下单接口. */
  private var firstLoad = true

  /**
   * Holds the network requests and their LiveData results, while mStateViewModel holds the
   * observable fields the layout binds to.
   */
  private val orderViewModel: RequestOrderViewModel by viewModels()

  /** 提交订单的List适配器 */
  private val orderAdapter: OrderBuyAdapter by lazy { OrderBuyAdapter() }

  override fun getLayoutId(): Int = R.layout.activity_order_buy

  override fun shouldEnableDataBinding(): Boolean = true

  /**
   * Serves as the setup hook: it binds the layout, starts the request chain and prepares the list.
   */
  override fun setStatusBar(saveInstanceState: Bundle?) {
    super.setStatusBar(saveInstanceState)
    StatusBarUtils.setStatusBarColor(this, Color.parseColor("#D9D9D9"))
    mDataBind.viewModel = mStateViewModel
    mDataBind.clickHandler = ClickProxy()
    // Only the address request starts here, because the cart or direct-buy request is issued from
    // the address observer once an address exists.
    orderViewModel.requestAddresses()
    initRecyclerView()
  }

  override fun onDestroy() {
    // Each sheet is dismissed only if its dialog is showing, and the reference is cleared either
    // way.
    addressDialog?.run { if (dialog?.isShowing == true) dismiss(); addressDialog = null }
    integralDialog?.run { if (dialog?.isShowing == true) dismiss(); integralDialog = null }
    super.onDestroy()
  }

  /** 初始化列表. */
  private fun initRecyclerView() {
    mDataBind.goodsList.setupRecyclerView(
      LinearLayoutManager(this),
      orderAdapter,
      false
    ).addItemDecoration(DividerItemDecoration())
  }

  override fun initListener() {
    // Applies the pricing result. The first lambda gets the order data and the second gets the
    // failure.
    orderViewModel.cartBuyLiveData.observe(this) {
      // 获取购物车结算购物车列表
      parseState(it, { mCartBuy ->
        // 设置默认选择积分
        fun defaultIntegral() {
          // Enabled look for the integral row: total 1, and selected only when ifIntegral is set
          // and listTrue is non-null and non-empty.
          mStateViewModel.stock.set(resources.getColor(R.color.chn_base_000000))
          mStateViewModel.total.set(1)
          mStateViewModel.remark.set("去选择")
          mStateViewModel.quantity.set(12)
          mStateViewModel.selected.set(mCartBuy.ifIntegral && mCartBuy.listTrue != null && mCartBuy.listTrue.isNotEmpty())
          // The callback gets null when integrals are deselected. Otherwise the deductible is
          // subtracted from totalAmount, so 50.0 minus 3.5 shows "46.50".
          integralDialog = IntegralBottomDialog(
            mCartBuy.totalAmount,
            mCartBuy.integral,
            mCartBuy.integralAmount,
            {
              if (it != null) {
                useIntegral = it.useIntegral
                integralChecked = true
                mStateViewModel.remark.set("使用${it.useIntegral}积分")
                mStateViewModel.shopName.set(String.format("%.2f", mCartBuy.totalAmount - it.deductible))
              } else {
                useIntegral = 0
                integralChecked = false
                mStateViewModel.remark.set("去选择")
                mStateViewModel.shopName.set(String.format("%.2f", mCartBuy.totalAmount))
              }
            })
        }
        // Disabled look. The caller reaches this only when ifIntegral is false or integral is
        // below 100, so one remark branch always runs. For example, 80 points shows "共80，满100可用".
        fun defaultUnApplyUseIntegral() {
          mStateViewModel.stock.set(resources.getColor(R.color.common_color_999999))
          mStateViewModel.total.set(0)
          mStateViewModel.selected.set(false)
          if (!mCartBuy.ifIntegral) {
            mStateViewModel.remark.set("积分不可用")
          } else if (mCartBuy.integral < 100) {
            mStateViewModel.remark.set("共${mCartBuy.integral}，满100可用")
          }
          mStateViewModel.quantity.set(12)
          integralChecked = false
        }
        // 结算
        mStateViewModel.addressText.set(String.format("%.2f", mCartBuy.totalAmount))
        mStateViewModel.shopName.set(String.format("%.2f", mCartBuy.totalAmount))
        // Integrals are offered only when ifIntegral is set, there are at least 100 points, and
        // the deductible amount is below the total. When the deductible is greater than or equal
        // to the total, the row is disabled and no new integral sheet is built.
        if (mCartBuy.ifIntegral && mCartBuy.integral >= 100) {
          if (mCartBuy.integralAmount >= mCartBuy.totalAmount) {
            // 积分可抵扣金额不小于总金额时, 积分不可用
            mStateViewModel.stock.set(resources.getColor(R.color.common_color_999999))
            mStateViewModel.total.set(0)
            mStateViewModel.selected.set(false)
            mStateViewModel.remark.set("积分不可用")
            mStateViewModel.quantity.set(12)
            integralChecked = false
          } else {
            defaultIntegral()
          }
        } else {
          defaultUnApplyUseIntegral()
        }
        // An empty dataList leaves the adapter's current items in place.
        if (mCartBuy.dataList.isNotEmpty()) {
          orderAdapter.setNewInstance(mCartBuy.dataList.toMutableList())
        }
      }, {
        // A pricing failure closes the page, because there is nothing to confirm.
        ToastUtils.showToast(it.errorMsg)
        finish()
        Logger.logError(TAG, "cart order failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
      })
    }

    orderViewModel.addressesLiveData.observe(this) {
      // The first address in the list becomes the default selection.
      parseState(it, { list ->
        if (list.isNotEmpty()) {
          val item = list[0]
          mStateViewModel.bottomBarVisibility.set(View.VISIBLE)
          addressId = item.id
          mStateViewModel.priceText.set("姓名: ${item.contacts}")
          mStateViewModel.countText.set(item.cellphone)
          mStateViewModel.buttonText.set("地址: ${item.province}${item.city}${item.district}${item.mapDetail}")
          // The sheet is rebuilt on every non-empty result, so reloads replace it with the current
          // list. Picking an entry updates addressId and the header.
          addressDialog = AddressBottomDialog(list, {
            addressId = it.id
            mStateViewModel.priceText.set("姓名: ${it.contacts}")
            mStateViewModel.countText.set(it.cellphone)
            mStateViewModel.buttonText.set("地址: ${it.province}${it.city}${it.district}${it.mapDetail}")
          })
          // firstLoad makes the pricing request run once. Later address reloads only refresh the
          // address parts. An unknown fromWhere sends no request. "details" needs both
          // specificationId and buyCount changed from -1.
          if (firstLoad) {
            firstLoad = false
            when (fromWhere) {
              "cart" -> {
                // 购物车结算
                orderViewModel.requestCartBuy(orderIds)
              }
              "details" -> {
                // 商品结算
                if (specificationId != -1 && buyCount != -1) {
                  orderViewModel.requestDirectBuy(specificationId, buyCount)
                }
              }
            }
          }
        } else {
          // With no address, the bottom bar is hidden. Cancel closes the page. Confirm opens the
          // address editor, and once an address is saved a reload arrives with firstLoad still
          // true, so pricing is requested then.
          mStateViewModel.bottomBarVisibility.set(View.GONE)
          // 提示用户设置地址
          CommonDialogManager.getInstance().showTitleTwoButtonDialog(
            this@OrderBuyActivity,
            "你还没有收货地址哦，赶快设置一个吧",
            "取消",
            "去设置",
            object : BaseDialog.DialogButtonListener {
              override fun onCancel() {
                finish()
              }

              override fun onConfirm() {
                ARouter.getInstance()
                  .build("/mall/UpdateAddressActivity")
                  .withBoolean("is_update", false)
                  .withString("from_where", "order")
                  .navigation()
              }
            })
        }
      }, {
        // Unlike a pricing failure, an address failure keeps the page open.
        ToastUtils.showToast(it.errorMsg)
        Logger.logError(TAG, " find all address failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
      })
    }

    // Only a true value triggers a reload.
    AppProviders.appViewModel.addressChanged.observe(this) {
      if (it) {
        orderViewModel.requestAddresses()
      }
    }
  }

  /**
   * Receives String events on the main thread. Only "add", "del" and "update" reload the
   * addresses.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshAddress(state: String) {
    when (state) {
      "add", "del", "update" -> orderViewModel.requestAddresses()
    }
  }

  /**
   * Passed to the layout as clickHandler. These methods run from bound click handlers.
   */
  inner class ClickProxy {
    // 返回
    fun onBack() {
      finish()
    }

    // 选择地址
    fun showAddressDialog() {
      // isFastClick drops rapid repeat taps so the sheet is not shown twice.
      if (ClickUtils.isFastClick()) {
        return
      }
      // Null until a non-empty address list has loaded, so the tap does nothing before that.
      addressDialog?.run { show(supportFragmentManager, tag) }
    }

    // 提交订单
    fun submitOrder() {
      Logger.logInfo(TAG, "addressId: $addressId, useIntegral: $useIntegral, ifIntegral: $integralChecked")
      // 地址信息已选择，如果不选择积分，则为0；如果选择积分，则为积分的使用积分数量
      // 购物车创建订单.
      if (addressId != -1) {
        if (fromWhere == "cart") {
          ARouter.getInstance()
            .build("/mall/OrderPayActivity")
            .withIntegerArrayList("order_ids", orderIds)
            .withInt("address_id", addressId)
            .withString("from_where", fromWhere)
            .withInt("buy_integral", useIntegral)
            .withBoolean("ifIntegral", integralChecked)
            .withString("pay_remark", mStateViewModel.keyword.get())
            .navigation(this@OrderBuyActivity, object : NavCallback() {
              // Closes this page once the pay screen is reached, so going back from payment skips
              // the confirmation.
              override fun onArrival(postcard: Postcard?) {
                onBack()
              }
            })
        } else if (fromWhere == "details") {
          ARouter.getInstance()
            .build("/mall/OrderPayActivity")
            .withInt("specification_id", specificationId)
            .withInt("buy_count", buyCount)
            .withInt("address_id", addressId)
            .withString("from_where", fromWhere)
            .withInt("buy_integral", useIntegral)
            .withBoolean("ifIntegral", integralChecked)
            .withString("pay_remark", mStateViewModel.keyword.get())
            .navigation(this@OrderBuyActivity, object : NavCallback() {
              override fun onArrival(postcard: Postcard?) {
                onBack()
              }
            })
        }
      }
    }

    // 显示积分的对话框.
    fun showIntegralDialog() {
      if (ClickUtils.isFastClick()) {
        return
      }
      // The sheet is built only in defaultIntegral, so if it was never built the tap does nothing.
      integralDialog?.run { show(supportFragmentManager, tag) }
    }

  }

  companion object {
    /**
     * Log tag for the info and error messages above.
     */
    private const val TAG = "OrderBuyActivity"
  }
}
