/*
 * Holds a list item that reports its itemType to a multi-type adapter, with optional banner image
 * addresses.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 食谱分类，未用到
 * **/
@Deprecated("食谱分类，未用到")
data class OldBirthRecipeBean(
    var bannerUrls: List<String>? = null,
    override var itemType: Int
) : MultiItemEntity, CommonBean() {
    /**
     * Prints only itemType under the label BirthRecipeBean and leaves bannerUrls out.
     */
    override fun toString(): String {
        return "BirthRecipeBean(itemType=$itemType)"
    }
}
