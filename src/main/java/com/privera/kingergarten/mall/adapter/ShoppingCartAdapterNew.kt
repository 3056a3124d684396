/*
 * A sectioned cart list in which the library sends header rows to convertHeader and normal rows to
 * convert, using the item layout set in init. The adapter starts with no data. Taps on the
 * description, clear, add, subtract, delete and edit views are reported through the library's
 * child-click listener, and checkbox taps go to the OnItemCheckListener. The orderState flag
 * controls several views at once.
 */
package com.privera.kingergarten.mall.adapter

import android.view.View
import android.widget.CheckBox
import app.image.glide.loadImage
import app.selection.OnItemCheckListener
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.CartBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShoppingCartAdapterNew : BaseSectionQuickAdapter<CartBean,BaseViewHolder>(R.layout.mall_cart_section_head_layout,null) {

    init {
        setNormalLayout(R.layout.mall_shop_cart_item_view_layout)
        // Nothing handles these ids here; the host must set the adapter's child-click listener to
        // react to them.
        addChildClickViewIds(R.id.tv_commodity_desc,R.id.clear,R.id.iv_add,R.id.iv_sub,R.id.tv_delete,R.id.rl_edit)
    }

    private var checkInterface: OnItemCheckListener? = null

    override fun convert(holder: BaseViewHolder, item: CartBean) {
        // setGone hides the view when true, so order_state shows only when orderState is false,
        // the opposite of the checkbox.
        holder.setGone(R.id.order_state,item.orderState)
        //获取选中状态view
        val checkView = holder.getView<CheckBox>(R.id.ck_chose)
        checkView.apply {
            //设置选中状态
            this.isChecked = item.isChecked

            this.visibility = if (item.orderState) View.VISIBLE else View.GONE

            //添加选中状态点击事件
            this.setOnClickListener {
                val box = it as CheckBox
                item.isChecked = box.isChecked
                checkInterface?.onItemChecked(holder.adapterPosition,box.isChecked)
            }
        }

        loadImage(holder.getView(R.id.iv_show_pic),item.thumbnail)
        holder.setText(R.id.tv_commodity_name, item.goodsName)
        holder.setText(R.id.tv_commodity_desc, item.goodsSpecificationName)
        // The icon shows only when orderState is true and there are at least two specifications; a
        // null list, size 0 or size 1 hides it.
        holder.setGone(R.id.iv_commodity_desc, !item.orderState || item.goodsSpecificationList==null || item.goodsSpecificationList.isEmpty() || item.goodsSpecificationList.size==1)
        // Rounds to two decimals, so 12.5 shows as ¥12.50; it uses the default locale, so the
        // separator can be a comma.
        holder.setText(R.id.tv_commodity_price, "¥%.2f".format(item.singleGoodsPrice))
        holder.setText(R.id.tv_commodity_show_num, item.buyNumber.toString())
        holder.setGone(R.id.iv_vip_icon, item.vipStr.isEmpty())

    }

    override fun convertHeader(helper: BaseViewHolder, item: CartBean) {
        // The clear view is hidden for any header whose title contains 共, and shown for all other
        // headers.
        helper.setGone(R.id.clear,item.headerTitle.contains("共"))
        helper.setText(R.id.header, item.headerTitle)
    }

    fun setCheckInterface(checkInterface: OnItemCheckListener) {
        this.checkInterface = checkInterface
    }

}
