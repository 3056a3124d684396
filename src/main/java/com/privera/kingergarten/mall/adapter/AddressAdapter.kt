/*
 * Shows one delivery address per row, with the area, the street detail, the receiver's name and
 * the receiver's phone number.
 */
package com.privera.kingergarten.mall.adapter

import com.privera.kingergarten.mall.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import model.AddressBean

class AddressAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.mall_address_item_layout) {

    init {
        // Taps on the edit icon go to the adapter's child-click listener, so a screen can tell an
        // edit from a tap on the whole row.
        addChildClickViewIds(R.id.item_edit_iv)
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        // Province, city and district are joined with no separator. For example, "A" + "B" + "C"
        // shows as "ABC".
        holder.setText(R.id.item_area_tv, item.province + item.city + item.district)
        holder.setText(R.id.item_detail_tv, item.mapDetail)
        holder.setText(R.id.item_receiver_name_tv, item.contacts)
        holder.setText(R.id.item_receiver_phone_tv, item.cellphone)
    }
}
