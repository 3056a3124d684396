/*
 * Data class extending CommonBean that carries one comment with ten non-null properties.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * Only likeNum and userLikeFlag are var, so these two can be updated on an existing instance
 * without copying it.
 */
data class BirthCommentBean(
    val commentContent: String,
    val commentTime: String,
    val headUrl: String,
    val id: Int,
    var likeNum: Int,
    val name: String,
    val parentId: Int,
    val type: String,
    val userId: Int,
    var userLikeFlag: Int
) : CommonBean() {

    override fun toString(): String {
        return "BirthCommentBean(commentContent='$commentContent', commentTime='$commentTime', headUrl='$headUrl', id=$id, likeNum=$likeNum, name='$name', parentId=$parentId, type='$type', userId=$userId, userLikeFlag=$userLikeFlag)"
    }
}
