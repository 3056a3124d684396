/*
 * Binds each VaccinesAddBean to the shared vaccine row layout. The bean's info text goes into the
 * view with the time id, and the row's button is always hidden in this list.
 */
package com.privera.kingergarten.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.VaccinesAddBean

/** The vaccine templates one can add: name and description a row. */
class VaccinesAddAdapter : BaseQuickAdapter<VaccinesAddBean, BaseViewHolder>(R.layout.home_vaccines_item_layout) {
    override fun convert(holder: BaseViewHolder, item: VaccinesAddBean) {
        holder.setText(R.id.vaccines_name_tv, item.name)
        holder.setText(R.id.vaccines_time_tv, item.info)
        holder.setGone(R.id.vaccines_btn_tv, true)
    }
}
