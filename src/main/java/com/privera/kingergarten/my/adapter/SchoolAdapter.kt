/*
 * Lists schools by binding each SchoolBean's name and an area line built from its province, city
 * and district.
 */
package com.privera.kingergarten.my.adapter

import com.privera.kingergarten.my.R
import com.privera.kingergarten.my.bean.SchoolBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @desc : 学校适配器
 */
class SchoolAdapter() :
    BaseQuickAdapter<SchoolBean, BaseViewHolder>(R.layout.my_school_item_layout) {

    /**
     * 子类实现，实现View与Data的绑定
     */
    override fun convert(holder: BaseViewHolder, item: SchoolBean) {
        holder.setText(R.id.school_item_name_tv, item.name)
        // Empty parts are skipped, and province and city each carry a trailing hyphen; province P,
        // city C and district D give P-C-D, and all three empty give an empty line.
        val areaBuilder = StringBuilder()
        if (item.province.isNotEmpty()) {
            areaBuilder.append("${item.province}-")
        }
        if (item.city.isNotEmpty()) {
            areaBuilder.append("${item.city}-")
        }
        if (item.district.isNotEmpty()) {
            areaBuilder.append(item.district)
        }
        val areaText = areaBuilder.toString()
        holder.setText(R.id.school_item_area_tv, areaText)
    }

}
