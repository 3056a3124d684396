/*
 * Immutable record of nine non-null string fields built on the CommonBean base. As a data class,
 * its equality, hashing and copy use all nine constructor values.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

 data class TextJson(
        val createTime: String,
        val expressionType: String,
        val from: String,
        val fromId: String,
        val id: String,
        val info: String,
        val mid: String,
        val to: String,
        val type: String
    ) :
        CommonBean() {
    /**
     * Prints every field and wraps each string in single quotes, so an empty value shows as ''
     * instead of disappearing.
     */
    override fun toString(): String {
        return "TextJson(createTime='$createTime', expressionType='$expressionType', from='$from', fromId='$fromId', id='$id', info='$info', mid='$mid', to='$to', type='$type')"
    }
}
