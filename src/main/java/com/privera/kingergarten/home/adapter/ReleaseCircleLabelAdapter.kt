/*
 * Binds label rows for a release form. Every row except the last shows its label area, and the
 * last row hides that area and offers add buttons instead.
 */
package com.privera.kingergarten.home.adapter

import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.BigLabelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReleaseCircleLabelAdapter : BaseQuickAdapter<BigLabelBean,BaseViewHolder>(R.layout.home_circle_label_item_layout) {
    init {
        // Taps on the delete icon and on both add buttons are reported through the base adapter's
        // child-click listener.
        addChildClickViewIds(R.id.label_del_iv,R.id.add_first_tv,R.id.add_common_tv)

    }

    override fun convert(holder: BaseViewHolder, item: BigLabelBean) {
        holder.setText(R.id.label_tv,item.title)
        // Last row: add_first_tv shows only when it is the sole row, and add_common_tv only while
        // there are fewer than 4 rows; e.g. 1 row shows both, 2 rows show only add_common_tv, and
        // 4 rows show neither.
        if(holder.layoutPosition == data.size - 1) {
            holder.setGone(R.id.label_ll,true)
            holder.setGone(R.id.add_first_tv,if(data.size > 1) true else false)
            holder.setGone(R.id.add_common_tv,if(data.size < 4) false else true)
        }else{
            holder.setGone(R.id.add_first_tv,true)
            holder.setGone(R.id.add_common_tv,true)
            holder.setGone(R.id.label_ll,false)
        }
    }
}
