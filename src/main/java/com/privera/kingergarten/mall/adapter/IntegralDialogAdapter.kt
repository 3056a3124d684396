/*
 * Lists the points-deduction choices in a dialog, one checkbox row per option. In each row the
 * money amount is colored and the checkbox mirrors the item's `isChecked` flag. Checkbox taps go
 * to the child-click listener, and the checked state is read back from the item on every bind.
 */
package com.privera.kingergarten.mall.adapter

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.IntegralBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IntegralDialogAdapter : BaseQuickAdapter<IntegralBean, BaseViewHolder>(R.layout.mall_integral_dialog_item_layout) {

    init {
        // Checkbox taps are reported as child clicks. The listener must update `isChecked` on the
        // item and rebind the row, because `convert` resets the box from that flag.
        addChildClickViewIds(R.id.item_cb)
    }

    override fun convert(holder: BaseViewHolder, item: IntegralBean) {
        val text = String.format("抵扣 ¥%.2f 使用%s积分", item.deductible, item.useIntegral)
        val spanStr = SpannableString(text)
        // The span runs from index 2 up to the space before "使". For "抵扣 ¥12.50 使用100积分", "使" is
        // at 10, so the span is [2, 9) and covers " ¥12.50".
        val indexOfYEN = text.indexOf("使")
        spanStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.red_400_alpha_100)), 2, indexOfYEN - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.item_tv, spanStr)
        // The checkbox is set on every bind so that a recycled row never keeps the state of an
        // earlier item.
        holder.getView<CheckBox>(R.id.item_cb).isChecked = item.isChecked
    }
}
