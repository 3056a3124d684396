/*
 * Holds one circle entry as a data class extending CommonBean, with nested body info and lists of
 * emoji, merged emoji and text entries. Most fields are var, so callers can change a record in
 * place after it is built, and isExpand starts as false unless given.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CircleInfoBean(
    val babyId: Int,
    var bodyInfo: BodyInfoBean?,
    var recordTime: String,
    var likeType: Int,
    var userName: String,
    var states: Int,
    val createTime: String?,
    val emojiJson: MutableList<EmojiJson>,
    var mergeEmoji: List<MergeEmoji>,
    val id: String,
    var info: String?,
    var label: String,
    var resourcePath: String,
    var resourceType: String,
    var time: Long,
    val textJson: MutableList<TextJson>,
    var showUser: String,
    val userId: String,
    val userIds: String,
    var isExpand: Boolean = false
) : CommonBean() {

    /**
     * Replaces the generated toString and wraps each string field in single quotes, so a null info
     * or createTime prints as 'null'.
     */
    override fun toString(): String {
        return "CircleInfoBean(babyId=$babyId, bodyInfo=$bodyInfo, recordTime='$recordTime', likeType=$likeType, userName='$userName', states=$states, createTime='$createTime', emojiJson=$emojiJson, mergeEmoji=$mergeEmoji, id='$id', info='$info', label='$label', resourcePath='$resourcePath', resourceType='$resourceType', time=$time, textJson=$textJson, userId='$userId', userIds='$userIds', isExpand=$isExpand)"
    }
}
