/*
 * Describes one row of the campus page as a multi-item list entry. The row kind comes from type,
 * and the row carries banner, menu or single-image data. All of that data is nullable and defaults
 * to null.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 校园页面数据
 */
data class CampusNativeBean(
        var type: Int = TYPE_CAMPUS_DEFAULT,
        //banner
        val banner_list: List<CampusBannerBean>? = null,
        //菜单
        val menu_list: List<CampusMenuBean>? = null,
        val other_list: CampusBannerBean? = null
) : CommonBean(), MultiItemEntity, Serializable {
    /**
     * Row kinds for itemType; a bean built without a type gets TYPE_CAMPUS_DEFAULT (-1).
     */
    companion object {
        const val TYPE_CAMPUS_BANNER = 0
        const val TYPE_CAMPUS_MENU = 1
        const val TYPE_CAMPUS_IMAGE = 2
        const val TYPE_CAMPUS_DEFAULT = -1
    }

    // 列表条目类型，取构造时的 type
    override val itemType: Int = type

    /**
     * Prints the current type, so if type is reassigned later, the output here differs from the
     * row kind fixed in itemType.
     */
    override fun toString(): String {
        return "CampusNativeBean(type=$type, banner_list=$banner_list, menu_list=$menu_list, other_list=$other_list)"
    }

}
