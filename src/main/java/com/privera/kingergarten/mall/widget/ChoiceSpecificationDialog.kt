/*
 * Shows a goods item's specifications as a row of labels in a bottom sheet, and lets the user set
 * a quantity and confirm the choice. The goods come from the arguments bundle, which the secondary
 * constructor fills, and the callback is held only in a field. onCreateView inflates the binding,
 * and onViewCreated then builds the labels, selects the first specification, fills price and
 * stock, and wires the clicks and the text watcher. Label clicks, the plus and minus buttons and
 * the quantity watcher all update the shared selectedSpecification and quantity. Confirm hands the
 * goods id, the specification and the quantity to the callback.
 */
package com.privera.kingergarten.mall.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import imageloader.load
import com.privera.kingergarten.common.base.ext.TextWatcherAdapter
import com.privera.kingergarten.common.dialog.BaseBottomSheetDialog
import com.privera.kingergarten.common.view.flow.FlowBean
import com.privera.kingergarten.common.view.flow.SingleButtonFlowButton
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.GoodsDetailBean
import com.privera.kingergarten.mall.bean.GoodsSpecification
import com.privera.kingergarten.mall.databinding.MallGoodsSpecificationDialogLayoutBinding

class ChoiceSpecificationDialog() : BaseBottomSheetDialog(),
    SingleButtonFlowButton.OnItemClickListener2,
    View.OnClickListener {
    /** Kept in the arguments, so the fragment manager can recreate the sheet (rotation, process restore). */
    private val goodsDetail: GoodsDetailBean
        get() = requireArguments().getSerializable("goods_detail") as GoodsDetailBean

    /**
     * 选中的规格
     */
    private var selectedSpecification: GoodsSpecification? = null
    /**
     * Quantity to confirm. The buttons and the watcher keep it at least 1, at most 200, and within
     * the selected stock, and picking another label resets it to 1.
     */
    private var quantity = 1

    /**
     * Only the goods go into the bundle; the callback is lost if the fragment manager recreates
     * the sheet.
     */
    constructor(
        data: GoodsDetailBean,
        onChoiceItemListener: ((Int?, GoodsSpecification?, Int) -> Unit)? = null
    ) : this() {
        this.arguments = Bundle().apply { putSerializable("goods_detail", data) }
        this.onChoiceItemListener = onChoiceItemListener
    }

    /**
     * Gets the goods id, the chosen specification (null if the goods have none) and the quantity.
     * dismiss nulls it, so a confirm after closing calls nothing.
     */
    private var onChoiceItemListener: ((goodId: Int?, specification: GoodsSpecification?, quantity: Int) -> Unit)? =
        null

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var mDataBind: MallGoodsSpecificationDialogLayoutBinding

    /**
     * Removing the old labels first keeps a recreated view from showing duplicates. With no
     * specifications, the selection stays null and no label click listener is set.
     */
    private fun initSpecifications() {
        if (mDataBind.detailsSpecificationItemFlow.childCount > 0) {
            mDataBind.detailsSpecificationItemFlow.removeAllViews()
        }

        // 获取规格列表
        val specifications = goodsDetail.goodsSpecificationList
        // 没有规格
        if (specifications.isNullOrEmpty()) return

        // 刷新规格UI控件
        val labels = mutableListOf<FlowBean>()
        // Labels follow list order, so a clicked position indexes straight into
        // goodsSpecificationList.
        specifications.forEach {
            labels.add(FlowBean(it.name, true))
        }
        mDataBind.detailsSpecificationItemFlow.setLabels(labels)

        // 选中第一项
        selectedSpecification = specifications.first()

        // 设置选中项点击监听
        mDataBind.detailsSpecificationItemFlow.setOnItemClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(view: View?, position: Int) {
        // If the list is null, the selection becomes null and the views keep their old values.
        val specification = goodsDetail.goodsSpecificationList?.get(position)
        selectedSpecification = specification

        if (specification != null) {
            // 更新商品图片
            mDataBind.detailsSelectImage.load(specification.thumbnail)
            // 更新价格
            mDataBind.detailsSelectPrice.text = String.format("¥ %.2f", specification.actualPrice)
            // A missing VIP price hides the view, though its text is still set from 0.0.
            mDataBind.detailsSelectVipPrice.isVisible = specification.vipPrice != null
            mDataBind.detailsSelectVipPrice.text =
                String.format("¥ %.2f", specification.vipPrice ?: 0.0)
            // This text change also runs the quantity watcher, which sets quantity and clamps it
            // to the new stock.
            mDataBind.tvCommodityShowNum.setText("1")
            quantity = 1

            // 库存不足提醒
            mDataBind.flRemainCountTv.isVisible = specification.inventory <= 10
            mDataBind.flRemainCountTv.text = "（仅剩${specification.inventory}）"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the fragment manager recreated has lost the screen's callback: it closes, and the
        // screen's buttons open a new one.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The value is in raw pixels, so the margin left above the sheet varies with screen density.
     */
    override fun getDialogHeight(): Int {
        return resources.displayMetrics.heightPixels - 600
    }

    /**
     * The callback is cleared before the parent closes the sheet.
     */
    override fun dismiss() {
        onChoiceItemListener = null
        super.dismiss()
    }

    /**
     * Needs arguments already set by the secondary constructor, because requireArguments throws
     * when extra args are given without them.
     */
    fun showDialog(
        manager: FragmentManager,
        args: Bundle? = null,
        tag: String
    ) {
        val transaction = manager.beginTransaction()
        // A fragment already shown under this tag is removed in its own transaction, whose commit
        // runs asynchronously before show adds this one.
        if (manager.findFragmentByTag(tag) != null) {
            val fragment = manager.findFragmentByTag(tag)
            transaction.remove(fragment!!).commit()
        }
        // Given args are added to the arguments, which keep the goods; null args add nothing.
        args?.let {
            requireArguments().putAll(it)
        }
        this.show(manager, tag)
    }

    override fun onClick(v: View?) {
        // Dispatches by comparing the clicked view with each bound view.
        when (v) {
            mDataBind.detailsClose -> dismiss()
            // Confirming does not close the sheet; the caller decides whether to dismiss it.
            mDataBind.choiceConfirm -> onChoiceItemListener?.invoke(
                goodsDetail.id,
                selectedSpecification,
                quantity
            )

            mDataBind.ivAdd -> {
                // With stock 3 and quantity 3, this toasts and keeps 3. With no specification
                // selected, the limit is 0, so every add is refused.
                if (quantity >= (selectedSpecification?.inventory ?: 0)) {
                    ToastUtils.show("超出库存")
                    return
                }
                // The setText below runs the watcher, which checks the new value again.
                quantity++
                mDataBind.tvCommodityShowNum.setText(quantity.toString())
            }

            mDataBind.ivSub -> {
                // 1 is the floor, matching the watcher's lowest value.
                if (quantity == 1) {
                    ToastUtils.show("最小值为1")
                    return
                }
                quantity--
                mDataBind.tvCommodityShowNum.setText(quantity.toString())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mDataBind = DataBindingUtil.inflate(
            inflater, R.layout.mall_goods_specification_dialog_layout, container, false
        )
        return mDataBind.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initSpecifications must run first, because every read of selectedSpecification below
        // depends on the first item it picks.
        super.onViewCreated(view, savedInstanceState)
        // 更新规格列表
        initSpecifications()

        // 更新选中的规格
        mDataBind.detailsSelectImage.load(selectedSpecification?.thumbnail)

        // 名称
        mDataBind.detailSelectName.text = goodsDetail.name
        // 更新价格
        mDataBind.detailsSelectPrice.text =
            String.format("¥ %.2f", selectedSpecification?.actualPrice ?: 0.0)
        mDataBind.detailsSelectVipPrice.isVisible = selectedSpecification?.vipPrice != null
        mDataBind.detailsSelectVipPrice.text =
            String.format("¥ %.2f", selectedSpecification?.vipPrice ?: 0.0)

        // 数量
        mDataBind.flCountTv.isVisible = true
        // 表单
        mDataBind.flEdit.isVisible = true
        // Set before the watcher is attached, so the first value does not pass through it.
        mDataBind.tvCommodityShowNum.setText(quantity.toString())

        // 库存不足提醒
        mDataBind.flRemainCountTv.isVisible = (selectedSpecification?.inventory ?: 0) <= 10
        mDataBind.flRemainCountTv.text = "（仅剩${selectedSpecification?.inventory ?: 0}）"

        // 事件监听
        mDataBind.detailsClose.setOnClickListener(this)
        // All four click targets share onClick, which tells them apart.
        mDataBind.choiceConfirm.setOnClickListener(this)
        mDataBind.ivSub.setOnClickListener(this)
        mDataBind.ivAdd.setOnClickListener(this)
        // Any text change, typed or set by code, is normalised to a valid quantity here.
        mDataBind.tvCommodityShowNum.addTextChangedListener(TextWatcherAdapter().apply {
            // Empty text and "0" become 1, and values over 200 become 200; for instance, "250" is
            // shown as "200".
            setAfterTextChangedListener { s ->
                var inputValue = s.toString()
                // Logs the field's text and the captured value before any clamping, under the tag
                // "ds".
                Logger.log("ds", "text.toString: " + mDataBind.tvCommodityShowNum.text)
                Logger.log("ds", "inputValue: $inputValue")
                // 非法输入判断
                inputValue = if (inputValue.isEmpty() || inputValue.compareTo("0") <= 0) {
                    "1"
                } else if (inputValue.toInt() > 200) { // 超出可输入最大值
                    "200"
                } else if (inputValue.toInt() > (selectedSpecification?.inventory ?: 0)) {
                    // With 50 in stock, typing 80 becomes "50"; with none in stock it stays "1".
                    ToastUtils.show("超出库存")
                    // Never below 1, so quantity keeps its floor even when stock is 0.
                    maxOf(selectedSpecification?.inventory ?: 0, 1).toString()
                } else {
                    // A value within every limit is kept as typed.
                    inputValue
                }

                // 赋值
                quantity = inputValue.toInt()

                // 更新显示
                if (mDataBind.tvCommodityShowNum.text.toString() != inputValue) {
                    // Setting the text calls this watcher again. Writing only on a change stops
                    // endless recursion, as no check turns another's result back (none goes below 1).
                    mDataBind.tvCommodityShowNum.setText(inputValue)
                }

                // 光标切换到最后面
                mDataBind.tvCommodityShowNum.setSelection(inputValue.length)
            }
        })
    }
}
