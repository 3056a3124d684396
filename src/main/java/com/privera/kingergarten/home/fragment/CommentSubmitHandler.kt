/*
 * Applies a submitted comment to the circle list in place, without reloading it. The returned
 * CommentBean becomes an EmojiJson reaction or a TextJson comment and is appended to the
 * CircleInfoBean at the fragment's selectedPosition, and then that row is redrawn. The position
 * must therefore be stored before the result arrives.
 */
package com.privera.kingergarten.home.fragment

import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CommentBean
import com.privera.kingergarten.home.bean.EmojiJson
import com.privera.kingergarten.home.bean.TextJson

/**
 * 评论提交结果处理器
 */
internal class CommentSubmitHandler(private val fragment: HomeBabyDetailFragment) : (CommentBean?) -> Unit {

    override fun invoke(it: CommentBean?) {
        // A null result is ignored, and so is a stored position of -1, which means no row is
        // selected.
        it?.also { commentBean ->
            if (fragment.selectedPosition != -1) {
                val bean: CircleInfoBean = fragment.circleAdapter.data[fragment.selectedPosition]
                when (commentBean.type) {
                    // Type 0 is an emoji reaction, which also marks the post as liked (states 1)
                    // with that expression as its likeType; every other type is a text comment.
                    0 -> {
                        val json = EmojiJson(
                            createTimeStr = commentBean.createTime,
                            emojiString = commentBean.expressionType.toString(),
                            formStr = commentBean.from ?: "",
                            formId = commentBean.fromId.toString(),
                            id = commentBean.id.toString(),
                            info = commentBean.info,
                            infoId = ""
                        )
                        bean.states = 1
                        bean.likeType = commentBean.expressionType
                        bean.emojiJson.add(json)
                    }
                    else -> {
                        val json = TextJson(
                            createTimeStr = commentBean.createTime,
                            emojiString = commentBean.expressionType.toString(),
                            formStr = commentBean.from ?: "",
                            formId = commentBean.fromId.toString(),
                            id = commentBean.id.toString(),
                            info = commentBean.info,
                            infoId = "",
                            toStr = commentBean.to,
                            type = commentBean.type.toString()
                        )
                        // After a text comment the input box is cleared and replyToId is set back
                        // to "0", so the next comment is not sent as a reply.
                        fragment.binding.inputEditText.setText("")
                        fragment.replyToId = "0"
                        bean.textJson.add(json)
                    }
                }
                fragment.circleAdapter.notifyItemChanged(fragment.selectedPosition)
            }
        }
    }
}
