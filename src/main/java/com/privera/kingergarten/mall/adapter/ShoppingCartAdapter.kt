/*
 * Binds each ShoppingCartBean to one cart row, showing a checkbox, image, name, description, price
 * and count. Its two listeners are optional and are set after construction through the setters, so
 * until then clicks only affect the bean or do nothing. A checkbox click writes the new state into
 * the bean before it notifies the listener. The add and subtract buttons never change the count
 * themselves; they pass the position, the count TextView and the current checked state to the
 * count listener.
 */
package com.privera.kingergarten.mall.adapter

import android.widget.CheckBox
import android.widget.TextView
import app.image.glide.loadImage
import app.selection.OnItemCheckListener
import app.selection.OnShowCountCheckListener
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.ShoppingCartBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.ReplaceWith

@Deprecated("", ReplaceWith("ShoppingCartAdapterNew"))
class ShoppingCartAdapter(data: MutableList<ShoppingCartBean>) : BaseQuickAdapter<ShoppingCartBean, BaseViewHolder>(
    R.layout.mall_shop_cart_item_view_layout,
    data
) {


    /**
     * Stays null until setCheckInterface is called; a checkbox click then only updates the bean.
     */
    private var checkInterface: OnItemCheckListener? = null

    /**
     * Stays null until setModityCountInterface is called; the add and subtract clicks then do
     * nothing.
     */
    private var modityCountInterface: OnShowCountCheckListener? = null

    override fun convert(holder: BaseViewHolder, item: ShoppingCartBean) {

        //获取选中状态view
        val checkView = holder.getView<CheckBox>(R.id.ck_chose)
        //设置选中状态
        checkView.isChecked = item.isChecked

        //添加选中状态点击事件
        checkView.setOnClickListener {
            val box = it as CheckBox
            // The state is stored in the bean so that a recycled holder rebinding this item
            // restores it, rather than keeping the view's leftover state.
            item.isChecked = box.isChecked
            // adapterPosition is read at click time, so it follows any moves since binding; it can
            // be -1 (NO_POSITION) while the holder is being removed.
            checkInterface?.onItemChecked(holder.adapterPosition,box.isChecked)
        }
        loadImage(holder.getView(R.id.iv_show_pic),item.imgUrl)
        holder.setText(R.id.tv_commodity_name, item.shoppingName)
        holder.setText(R.id.tv_commodity_desc, item.desc)
        // The price is shown exactly as stored after the sign, with no rounding, unlike the
        // two-decimal format in ShoppingCartAdapterNew.
        holder.setText(R.id.tv_commodity_price, "¥${item.price}")
        holder.setText(R.id.tv_commodity_show_num, item.count.toString())

        holder.getView<TextView>(R.id.iv_add).setOnClickListener {
            modityCountInterface?.onShowCountStateSet(
                holder.adapterPosition,
                holder.getView(R.id.tv_commodity_show_num),
                holder.getView<CheckBox>(R.id.ck_chose).isChecked
            )
        }

        holder.getView<TextView>(R.id.iv_sub).setOnClickListener {
            modityCountInterface?.onShowCountChecked(
                holder.adapterPosition,
                holder.getView(R.id.tv_commodity_show_num),
                holder.getView<CheckBox>(R.id.ck_chose).isChecked
            )
        }

    }

    fun setCheckInterface(checkInterface: OnItemCheckListener) {
        this.checkInterface = checkInterface
    }

    fun setModityCountInterface(modityCountInterface: OnShowCountCheckListener) {
        this.modityCountInterface = modityCountInterface
    }
}
