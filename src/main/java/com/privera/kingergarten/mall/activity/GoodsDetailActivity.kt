/*
 * Shows one goods item by id. The detail is loaded through RequestDetailViewModel, rendered into
 * view model fields and the banner, and the user picks a specification to add to the cart or buy
 * at once. goodsDetail is filled only in renderGoodsDetail, so the specification dialog stays
 * closed until then. Layout clicks go to GoodsDetailClickHandler, and load results go through
 * parseState to handler classes.
 */
package com.privera.kingergarten.mall.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.GoodsDetailBean
import com.privera.kingergarten.mall.bean.GoodsSpecification
import com.privera.kingergarten.mall.databinding.ActivityGoodsDetailBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestDetailViewModel
import com.privera.kingergarten.mall.viewmodel.state.GoodsDetailViewModel
import com.privera.kingergarten.mall.widget.ChoiceSpecificationDialog
import com.kingja.loadsir.core.LoadService

/**
 * 商品详情：轮播图、价格、HTML 详情；选择规格后加入购物车或立即购买（进入确认订单）。
 */
@Route(path = "/mall/GoodsDetailActivity")
class GoodsDetailActivity : BaseActivity<GoodsDetailViewModel, ActivityGoodsDetailBinding>() {

    /**
     * Set by the injector from "goods_id"; the value, 0 if absent, goes unchanged into the detail
     * load and addGoods.
     */
    @JvmField
    @Autowired(name = "goods_id")
    var goodsId: Int = 0

    lateinit var loadSir: LoadService<Any>
    var specificationDialog: ChoiceSpecificationDialog? = null
    private var goodsDetail: GoodsDetailBean? = null
    private val requestViewModel by ViewModelLazy(
        RequestDetailViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this)
    )

    override fun getLayoutId(): Int = R.layout.activity_goods_detail

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.viewModel = mViewModel
        mDataBind.listener = GoodsDetailClickHandler()
        mDataBind.banner.setAdapter(BannerAdapterFactory()).addBannerLifecycleObserver(this)
        // 商品 / 详情 两个页签滚动到对应位置
        mDataBind.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            val y = if (checkedId == mDataBind.tabTwo.id) mDataBind.scrollTitleOne.top else 0
            // The second tab scrolls to scrollTitleOne and collapses the app bar; any other tab
            // scrolls to 0 and expands it, as does the second tab when scrollTitleOne sits at top
            // 0.
            mDataBind.appBarLayout.setExpanded(y == 0)
            mDataBind.scrollView.smoothScrollTo(0, y)
        }
        // The lambda given to setupLoadSir reloads the same goodsId.
        loadSir = setupLoadSir(mDataBind.scrollView) { requestViewModel.loadGoodsDetail(goodsId) }
        requestViewModel.loadGoodsDetail(goodsId)
    }

    override fun initListener() {
        requestViewModel.goodsDetailResult.observe(this) {
            parseState(it, DetailLoadedHandler(this), DetailErrorHandler(this))
        }
        requestViewModel.addGoodsResult.observe(this) {
            parseState(it, AddCartSuccessHandler(this), AddCartErrorHandler)
        }
    }

    fun renderGoodsDetail(detail: GoodsDetailBean) {
        goodsDetail = detail
        // Blank pieces are dropped, so "a.jpg,,b.jpg," gives two banner images.
        mDataBind.banner.setDatas(detail.bannerUrl.split(",").filter { it.isNotBlank() })
        mViewModel.name.set(detail.name)
        // The price is shown with two decimals, so 12.5 becomes "¥ 12.50".
        mViewModel.coverImage.set(String.format("¥ %.2f", detail.actualPrice))
        // With no vipPrice, only the sales part is shown.
        mViewModel.description.set(
            (detail.vipPrice?.let { String.format("会员价 ¥ %.2f    ", it) } ?: "") + "销量 ${detail.totalSalesCount}"
        )
        mViewModel.specs.set(detail.description)
        mViewModel.brand.set("商品已售罄")
        // The sold-out view shows when inventory is 0 or below and hides when any stock is left.
        mViewModel.soldOutVisibility.set(if (detail.totalInventory > 0) View.GONE else View.VISIBLE)
        // 商品列表据此刷新所点商品的销量
        AppProviders.eventViewModel.goodsSalesCountEvent.value = detail.totalSalesCount
    }

    /** 弹出规格选择框，确认后交给 [onChosen]（规格、数量）。 */
    private fun showSpecificationDialog(onChosen: (GoodsSpecification, Int) -> Unit) {
        // Until a detail has been rendered, both cart and buy clicks do nothing.
        val detail = goodsDetail ?: return
        // A confirm with no specification chosen is ignored; the dialog is kept so the buy path
        // can dismiss it.
        specificationDialog = ChoiceSpecificationDialog(detail) { _, specification, quantity ->
            if (specification != null) onChosen(specification, quantity)
        }.also { it.showDialog(supportFragmentManager, tag = "specification") }
    }

    inner class GoodsDetailClickHandler {
        fun onBackClick() = finish()

        // 首页
        fun onFirstIconClick() = finish()

        // 购物车
        fun onSecondIconClick() {
            ARouter.getInstance().build("/mall/ShopCartActivity").navigation()
        }

        // 加入购物车
        fun onFirstTextClick() = showSpecificationDialog { specification, quantity ->
            requestViewModel.addGoods(goodsId, specification.id, quantity)
        }

        // 立即购买
        fun onSecondTextClick() = showSpecificationDialog { specification, quantity ->
            if (ClickUtils.isFastClick()) return@showSpecificationDialog
            specificationDialog?.dismiss()
            // The three extras match the keys read by the OrderBuyActivity injector; order_ids is
            // not sent, so that field keeps its value.
            ARouter.getInstance().build("/mall/OrderBuyActivity")
                .withString("from_where", "details")
                .withInt("specification_id", specification.id)
                .withInt("buy_count", quantity)
                .navigation()
        }
    }
}
