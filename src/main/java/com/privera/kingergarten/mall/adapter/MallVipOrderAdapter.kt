package com.privera.kingergarten.mall.adapter

import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.MallVipOrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MallVipOrderAdapter : BaseQuickAdapter<MallVipOrderBean, BaseViewHolder>(R.layout.mall_vip_order_item_layout) {
    /**
     * Binds nothing, so rows show the layout exactly as inflated.
     */
    override fun convert(holder: BaseViewHolder, item: MallVipOrderBean) {
    }
}
