/*
 * Carries one campus banner entry for a school: its image url, its title and the jumpUrl it links
 * to.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 类名 CampusBannerBean
 */
data class CampusBannerBean(
    val createTime: String,
    val id: Int,
    var jumpUrl: String,
    val schoolId: Int,
    val title: String,
    val url: String
):CommonBean(){
    /**
     * Quotes the string values, which the generated data-class toString does not.
     */
    override fun toString(): String {
        return "CampusBannerBean(createTime='$createTime', id=$id, jumpUrl='$jumpUrl', schoolId=$schoolId, title='$title', url='$url')"
    }
}
