/*
 * Lets the user pick a specification for one cart item in a bottom sheet and reports the choice
 * back. labelCreation turns the item's specification list into single-choice flow labels and
 * preselects the entry whose id matches the cart's current specification. onItemClick keeps
 * selectedSpecification in step with the tapped label and redraws the header's image, prices and
 * stock line. Confirm passes the cart item's id and that specification to onChoiceListener.
 * onViewCreated must call labelCreation before filling the header, because the header reads
 * selectedSpecification.
 */
package com.privera.kingergarten.mall.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import image.load

import com.privera.kingergarten.common.dialog.BaseBottomSheetDialog
import com.privera.kingergarten.common.view.flow.FlowBean
import com.privera.kingergarten.common.view.flow.SingleButtonFlowButton
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.CartBean
import com.privera.kingergarten.mall.bean.GoodsSpecification
import com.privera.kingergarten.mall.databinding.MallGoodsSpecificationDialogLayoutBinding

/**
 * 选择规格的弹窗
 */
class ChoicePatternDialog(
    private val cartItem: CartBean,
    private val onChoiceListener: ((id: Int, item: GoodsSpecification?) -> Unit)? = null
) : BaseBottomSheetDialog(), SingleButtonFlowButton.OnItemClickListener2, View.OnClickListener {

    /**
     * 获取对话框高度
     */
    override fun getDialogHeight(): Int {
        return resources.displayMetrics.heightPixels - 600
    }

    private lateinit var dataBinding: MallGoodsSpecificationDialogLayoutBinding

    private var selectedSpecification: GoodsSpecification? = null

    /**
     * detailsSpecificationItemFlow设置标签
     */
    private fun labelCreation() {
        // Clearing old labels first means a repeated call rebuilds the flow instead of appending a
        // second set.
        if (dataBinding.detailsSpecificationItemFlow.childCount > 0) {
            dataBinding.detailsSpecificationItemFlow.removeAllViews()
        }
        val goodsSpecificationList = cartItem.goodsSpecificationList
        // A null or empty list adds no labels and no click listener, and leaves
        // selectedSpecification null. Confirm then reports null as the specification.
        if (goodsSpecificationList != null && goodsSpecificationList.isNotEmpty()) {
            ArrayList<FlowBean>().apply {
                goodsSpecificationList.forEach {
                    add(FlowBean(it.name, true))
                }
            }.let {
                dataBinding.detailsSpecificationItemFlow.setLabels(it)
                // For example, with specification ids [5, 7, 9] and goodsSpecificationId 7, the
                // loop stops at index 1. With goodsSpecificationId 3, defPosition stays -1 and
                // that -1 goes to setDefaultChoose.
                var defPosition = -1
                for (index in goodsSpecificationList.indices) {
                    if (goodsSpecificationList[index].id == cartItem.goodsSpecificationId) {
                        defPosition = index
                        break
                    }
                }
                dataBinding.detailsSpecificationItemFlow.setDefaultChoose(defPosition)

                // Until an item is clicked, the highlighted (current) specification is what confirm
                // reports and what the header shows; the first one when none matches.
                selectedSpecification = goodsSpecificationList.getOrElse(defPosition) { goodsSpecificationList[0] }
                dataBinding.detailsSpecificationItemFlow.setOnItemClickListener(this)
            }

        }


    }

    /**
     * 对流式布局中的单个项目的点击事件进行处理。
     *
     * @param view 被点击的视图。
     * @param index 被点击项目的索引。
     */
    @SuppressLint("SetTextI18n")
    override fun onItemClick(view: View?, index: Int) {
        //根据选中的item改变数据
        selectedSpecification = cartItem.goodsSpecificationList?.get(index)

        // The header is refreshed entirely from the tapped specification. The price uses
        // actualPrice, and the "only N left" hint appears at 10 units or fewer, e.g. 3 shows
        // "（仅剩3）".
        selectedSpecification?.let { item ->
            dataBinding.detailsSelectImage.load(item.thumbnail)
            //更新价格
            dataBinding.detailsSelectPrice.text = String.format("¥ %.2f", item.actualPrice)
            // The VIP text is still formatted when vipPrice is null ("¥ 0.00"), but it stays
            // hidden.
            dataBinding.detailsSelectVipPrice.isVisible = null != item.vipPrice
            dataBinding.detailsSelectVipPrice.text = String.format(
                "¥ %.2f",
                item.vipPrice ?: 0.00
            )
            //更新库存
            dataBinding.flRemainCountTv.isVisible = item.inventory <= 10
            dataBinding.flRemainCountTv.text = "（仅剩${item.inventory}）"
        }


    }

    override fun onClick(v: View?) {
        when (v) {
            dataBinding.detailsClose -> {//关闭弹窗
                dismiss()
            }

            dataBinding.choiceConfirm -> {//确认按钮
                dismiss()
                // The id reported is the cart item's id, not the specification's id, and the
                // dialog is already dismissed when the listener runs.
                onChoiceListener?.invoke(cartItem.id, selectedSpecification)

            }
        }
    }

    /**
     * 加载布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false, so the sheet's container adds the returned root itself.
        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.mall_goods_specification_dialog_layout, container, false
        )
        return dataBinding.root
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call must come first, because the lines below read selectedSpecification, which
        // labelCreation sets.
        labelCreation()
        dataBinding.detailsSelectImage.load(selectedSpecification?.thumbnail)
        dataBinding.detailSelectName.text = cartItem.goodsName
        // The first price shown comes from the cart item's singleGoodsPrice. Only after a label
        // tap does it switch to the specification's actualPrice.
        dataBinding.detailsSelectPrice.text = String.format("¥ %.2f", cartItem.singleGoodsPrice)
        dataBinding.detailsSelectVipPrice.isVisible = null != selectedSpecification?.vipPrice
        dataBinding.detailsSelectVipPrice.text =
            String.format("¥ %.2f", selectedSpecification?.vipPrice ?: 0.00)
        //更新库存
        dataBinding.flRemainCountTv.isVisible = (selectedSpecification?.inventory?:0) <= 10
        // With no specification, inventory falls back to 0, so the stock hint is visible and reads
        // "（仅剩0）".
        dataBinding.flRemainCountTv.text = "（仅剩${selectedSpecification?.inventory?:0}）"
        dataBinding.detailsClose.setOnClickListener(this)
        dataBinding.choiceConfirm.setOnClickListener(this)
    }
}
