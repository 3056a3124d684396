/*
 * Holds one campus story post with its like, collect and comment counts, the current user's like
 * and collect flags, and its comments. The counts and flags are vars, so they can be changed on
 * the same object.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.google.gson.annotations.SerializedName

/**
 * 校园故事
 */
data class CampusStoryBean(
    var collectNum: Int,
    var commentNum: Int,
    val createTime: String,
    val description: String,
    val headUrl: String,
    val id: Int,
    var ifCollect: Boolean,
    var ifLike: Boolean,
    var likeNum: Int,
    val name: String,
    val picture: String,
    @SerializedName("schoolNewsCommentList")
    val commentItem: MutableList<CommentItem>,
    val userId: Int,
    var isExpand: Boolean = false, // 是否展开了更多
    var itemType: Int = TYPE_IMAGE,
) : CommonBean() {
    /**
     * Leaves out isExpand and itemType, and labels commentItem by its JSON key.
     */
    override fun toString(): String {
        return "CampusStoryBean(collectNum=$collectNum, commentNum=$commentNum, createTime='$createTime', description='$description', headUrl='$headUrl', id=$id, ifCollect=$ifCollect, ifLike=$ifLike, likeNum=$likeNum, name='$name', picture='$picture', schoolNewsCommentList=$commentItem, userId=$userId)"
    }

    /**
     * itemType defaults to TYPE_IMAGE (1).
     */
    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_URL = 0
    }

}
