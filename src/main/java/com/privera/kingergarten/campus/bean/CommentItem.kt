/*
 * Holds one comment on a school news item as an immutable data class, whose equality and copy come
 * from its eight constructor properties.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CommentItem(
        val commentContent: String,//： 评论内容
        val commentTime: String,//： 评论时间
        val headUrl: String,//： 头像路径
        val id: Int,
        val name: String,//： 用户
        val schoolId: Int,
        val schoolNewsId: Int,
        val userId: Int
) : CommonBean() {
    override fun toString(): String {
        // Text fields print inside single quotes and ids as bare numbers.
        return "SchoolNewsComment(commentContent='$commentContent', commentTime='$commentTime', headUrl='$headUrl', id=$id, name='$name', schoolId=$schoolId, schoolNewsId=$schoolNewsId, userId=$userId)"
    }
}
