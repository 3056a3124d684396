package com.privera.kingergarten.home.adapter

import android.widget.ImageView
import image.load
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 亲友/关注
 */
class AttentionRelativesAdapter : BaseQuickAdapter<AttentionBabyInfoBean, BaseViewHolder>
    (R.layout.home_friends_relatives_item_layout) {

    override fun convert(holder: BaseViewHolder, item: AttentionBabyInfoBean) {
        holder.getView<ImageView>(R.id.friends_iv).load(item.userHeadImg ?: "")
        // self_tv stays visible only for the logged-in user's own row.
        holder.setGone(R.id.self_tv, item.userId != item.loginId) // 是否是当前登录用户
        holder.setText(R.id.relationship_tv, item.relationship ?: "")
        holder.setText(R.id.nickname_tv, item.nickName ?: "")
        // A visit count of zero or less shows the never-visited text. visitTime_tv is cleared
        // in that case and written only when the count is positive.
        if (item.visitNum <= 0){
            holder.setText(R.id.visitNum_tv, "还没有来过")
            holder.setText(R.id.visitTime_tv, "")
        } else {
            holder.setText(R.id.visitNum_tv,"来过" + item.visitNum + "次")
            holder.setText(R.id.visitTime_tv,"最近：" + item.visitTime)
        }
    }
}
