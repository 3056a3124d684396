/*
 * Copies a comment request's adapter position, reply target id and keyboard visibility onto the
 * fragment, where CommentSubmitHandler later reads the position.
 */
package com.privera.kingergarten.home.fragment

import com.privera.kingergarten.home.bean.CommentConfig

/**
 * 设置评论相关参数，展示软键盘
 */
internal class CommentConfigHandler(private val fragment: HomeBabyDetailFragment) :
    (CommentConfig) -> Unit {
    override fun invoke(it: CommentConfig) {
        fragment.selectedPosition = it.adapterPosition
        fragment.replyToId = it.toId
        fragment.showInputBar = it.softVisible
    }

}
