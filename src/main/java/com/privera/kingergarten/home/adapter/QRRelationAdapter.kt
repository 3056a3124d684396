/*
 * Shows each RelationBean as a text cell whose selected state follows isChecked. A display limit
 * can be set, and any change to it rebinds the whole list.
 */
package com.privera.kingergarten.home.adapter

import android.widget.TextView
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.RelationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QRRelationAdapter : BaseQuickAdapter<RelationBean,BaseViewHolder>(R.layout.home_q_r_code_relation_item_layout) {


    override fun convert(holder: BaseViewHolder, item: RelationBean) {
        val relativeTv = holder.getView<TextView>(R.id.relative_tv)
        relativeTv.text = item.value
        // Set on every bind so that a reused cell never keeps the previous item's selection.
        relativeTv.isSelected = item.isChecked
    }



    private var showOnlyCount: Boolean = false // 是否只显示给定数量的选项
    /**
     * The default of 7 matches the count that setShowOnlyCount always passes.
     */
    private var maxCount: Int = 7

    /**
     * 设置是否只显示给定数量的选项，数量为7
     * @param isShowOnlyCount 是否只显示给定数量
     */
    fun setShowOnlyCount(isShowOnlyCount: Boolean) {
            updateCount(isShowOnlyCount, 7)
    }

    /**
     * 更新显示限制
     * @param isShowOnlyCount 是否只显示给定数量
     * @param count 要显示的项目数量
     */
    fun updateCount(isShowOnlyCount: Boolean, count: Int) {
        // Both values are set before notifyDataSetChanged, so one rebind picks up both.
        this.showOnlyCount = isShowOnlyCount
        this.maxCount = count
        notifyDataSetChanged()
    }
}
