/*
 * Models one row of a sectioned recipe list, either a section header or an item; only isHeader
 * lacks a default, so every caller must pass it.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.chad.library.adapter.base.entity.SectionEntity

data class BirthRecipeChildBean(
    var id: Int = -1,
    var name: String = "",
    var imgPath: String = "",
    var flag: Int = 0,
    var type: Int = 0,
    override var isHeader: Boolean
): CommonBean() ,SectionEntity{
    override fun toString(): String {
        return "BirthRecipeChildBean(id=$id, name=$name, imgPath=$imgPath, flag=$flag, type=$type, isHeader=$isHeader)"
    }


}
