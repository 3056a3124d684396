/*
 * Holds one major incident record with ids, release time, resource path and type, and a title, all
 * non-null.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 重大恶性事件数据类
 */
data class MajorEvilBean(
    val babyId: Int,
    val firstFlag: Int,
    val id: Int,
    val linkId: Int,
    val releaseTime: String,
    val resourcePath: String,
    val resourceType: Int,
    val title: String
) : CommonBean() {
    /**
     * Lists every field except resourceType and wraps the string values in single quotes.
     */
    override fun toString(): String {
        return "MajorEvilBean(babyId=$babyId, firstFlag=$firstFlag, id=$id, linkId=$linkId, releaseTime='$releaseTime', resourcePath='$resourcePath', title='$title')"
    }
}
