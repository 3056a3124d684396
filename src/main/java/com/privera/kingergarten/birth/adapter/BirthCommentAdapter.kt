/*
 * Binds comment rows with an avatar, the author name, the text and a like counter. It also
 * registers the content and like views so the host's child-click listener receives taps on them.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import android.widget.TextView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthCommentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BirthCommentAdapter : BaseQuickAdapter<BirthCommentBean, BaseViewHolder>
    (R.layout.birth_comment_item_layout) {

    init {
        addChildClickViewIds(
            R.id.comment_content_tv,
            R.id.comment_like_tv
        )
    }

    override fun convert(holder: BaseViewHolder, item: BirthCommentBean) {
        holder.getView<ImageView>(R.id.comment_iv).load(item.headUrl) {
            circle(false)
            error(R.drawable.image_error)
            placeholder(R.drawable.picture_image_placeholder)
        }
        holder.setText(R.id.comment_name_tv, item.name)
        holder.setText(R.id.comment_content_tv, item.commentContent)
        holder.getView<TextView>(R.id.comment_like_tv).apply {
            // A zero or negative count shows an empty label rather than "0". The selected state,
            // which the layout can style, is set only when userLikeFlag == 1.
            text = if (item.likeNum > 0) item.likeNum.toString() else ""
            isSelected = item.userLikeFlag == 1
        }
    }
}
