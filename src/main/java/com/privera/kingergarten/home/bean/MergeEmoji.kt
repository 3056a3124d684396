/*
 * Pairs a user nickname with an expression type and its info, all non-null strings.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 用户昵称及其表情
 */
data class MergeEmoji(
    val nickName: String,
    val expressionType: String,
    val expressionInfo: String
) : CommonBean() {
    /**
     * Unlike the data-class default, wraps each value in single quotes.
     */
    override fun toString(): String {
        return "MergeEmoji(nickName='$nickName', expressionType='$expressionType', expressionInfo='$expressionInfo')"
    }
}
