/*
 * Hands each goods type to a data-binding layout, which does all of the drawing through its
 * `goodType` variable.
 */
package com.privera.kingergarten.mall.adapter

import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.bean.GoodType
import com.privera.kingergarten.mall.databinding.MallLevelItemViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class LevelAdapter : BaseQuickAdapter<GoodType, BaseDataBindingHolder<MallLevelItemViewBinding>>(R.layout.mall_level_item_view) {
    override fun convert(holder: BaseDataBindingHolder<MallLevelItemViewBinding>, item: GoodType) {
        // If the holder has no binding, nothing is bound for that row.
        holder.dataBinding?.run {
            goodType = item
        }
    }
}
