/*
 * Lays out up to three kinds of rows, chosen by each bean's itemType: a mother/father header, a
 * list of followers and an invite/relations block. convert dispatches on the type. The header goes
 * through bindMom and bindDad, which apply the same rules to their own views. The other two rows
 * pass copies of the bean's lists to custom views, and the invite row also receives the babyInfo
 * given to the constructor. Taps on the parents' blocks and visit-time labels are reported as
 * child clicks to whatever listener the owner registers.
 */
package com.privera.kingergarten.home.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import imageloader.load
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.bean.FriendsAndRelativesBean
import com.privera.kingergarten.home.widget.HomeAttentionRelativeView
import com.privera.kingergarten.home.widget.HomeInviteRelativeView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FriendsAndRelativesAdapter(private val babyInfo: BabyInfoBean?) : BaseMultiItemQuickAdapter<FriendsAndRelativesBean, BaseViewHolder>() {

    /**
     * These codes must equal the itemType values of the beans, since init maps each code to its
     * layout.
     */
    companion object {
        const val TYPE_MOM_DAD_HEADER = 1001
        const val TYPE_ATTENTION = 1002
        const val TYPE_INVITE = 1003
    }

    init {
        addItemType(TYPE_MOM_DAD_HEADER, R.layout.home_friends_relatives_header_layout)
        addItemType(TYPE_ATTENTION, R.layout.home_attention_relatives_layout)
        addItemType(TYPE_INVITE, R.layout.home_invite_relation_layout)
        // Only these four ids raise child-click events.
        addChildClickViewIds(R.id.mom_ll, R.id.dad_ll, R.id.mom_visitTime_tv, R.id.dad_visitTime_tv)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FriendsAndRelativesBean) {
        when (item.itemType) {
            //父母区域
            TYPE_MOM_DAD_HEADER -> {
                bindMom(item.momBean, holder)
                bindDad(item.dadBean, holder)
            }

            //关注区域
            TYPE_ATTENTION -> {
                Logger.log("FriendsAndRelativesAdapter", "item.attention: ${item.attention}")
                // toMutableList hands each custom view a new list rather than the bean's own; a
                // null list stays null.
                holder.getView<HomeAttentionRelativeView>(R.id.home_attention_relative_view).setData(
                        item.attention?.toMutableList()
                )
            }

            //邀请、关联区域
            TYPE_INVITE -> {
                holder.getView<HomeInviteRelativeView>(R.id.home_invite_relation_view).showRelatives(
                        item.relation?.toMutableList(), babyInfo
                )
            }
        }


    }


    @SuppressLint("SetTextI18n")
    private fun bindMom(momBean: AttentionBabyInfoBean?, holder: BaseViewHolder) {
        // The "self" tag is first hidden when there is no mother entry; when one exists, the call
        // inside let overrides this and leaves the tag visible only when userId equals loginId.
        holder.setGone(R.id.mom_self_tv, momBean == null)
        // With no entry an empty string is loaded; the same placeholder is used while loading and
        // on error.
        holder.getView<ImageView>(R.id.header_mom_iv).load(momBean?.userHeadImg ?: "") {
            placeholder(R.drawable.picture_image_placeholder)
            error(R.drawable.picture_image_placeholder)
        }
        momBean?.let {
            // 是不是 "自己"
            holder.setGone(R.id.mom_self_tv, it.userId != it.loginId)
            // Each branch sets text, colour and drawable together, so a recycled row never keeps
            // the look of the other state. For example, visitNum 3 gives "来过3次" and the last visit
            // time in grey with no arrow, while visitNum 0 gives the invite label in the primary
            // colour with the right arrow.
            if (it.visitNum > 0) {  //来过幼儿园
                holder.setText(R.id.mon_visitNum_tv, "来过${it.visitNum}次")
                holder.getView<TextView>(R.id.mom_visitTime_tv).run {
                    text = "最近：${it.visitTime}"
                    setTextColor(resources.getColor(R.color.chn_color_999999))
                    // Passing all nulls removes an arrow left over from an earlier invite state.
                    setCompoundDrawables(null, null, null, null)
                }
            } else {
                holder.setText(R.id.mon_visitNum_tv, "还没有来过")
                holder.getView<TextView>(R.id.mom_visitTime_tv).run {
                    text = "去邀请"
                    setTextColor(resources.getColor(R.color.colorPrimary))
                    // The WithIntrinsicBounds variant sizes the drawable from its own dimensions;
                    // plain setCompoundDrawables would need bounds set on it first.
                    setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
                }
            }
        } ?: let {
            // A missing entry falls into the same invite state as visitNum 0.
            holder.setText(R.id.mon_visitNum_tv, "还没有来过")
            holder.getView<TextView>(R.id.mom_visitTime_tv).run {
                text = "去邀请"
                setTextColor(resources.getColor(R.color.colorPrimary))
                setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindDad(dadBean: AttentionBabyInfoBean?, holder: BaseViewHolder) {
        // Mirrors bindMom on the father's views, with the same null handling, self check and visit
        // states.
        holder.setGone(R.id.dad_self_tv, dadBean == null)
        holder.getView<ImageView>(R.id.header_dad_iv).load(dadBean?.userHeadImg ?: "") {
            placeholder(R.drawable.picture_image_placeholder)
            error(R.drawable.picture_image_placeholder)
        }
        dadBean?.let {
            // 是不是 "自己"
            holder.setGone(R.id.dad_self_tv, it.userId != it.loginId)
            if (it.visitNum > 0) {  //来过幼儿园
                holder.setText(R.id.dad_visitNum_tv, "来过${it.visitNum}次")
                holder.getView<TextView>(R.id.dad_visitTime_tv).run {
                    text = "最近：${it.visitTime}"
                    setTextColor(resources.getColor(R.color.chn_color_999999))
                    setCompoundDrawables(null, null, null, null)
                }
            } else {
                holder.setText(R.id.dad_visitNum_tv, "还没有来过")
                holder.getView<TextView>(R.id.dad_visitTime_tv).run {
                    text = "去邀请"
                    setTextColor(resources.getColor(R.color.colorPrimary))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
                }
            }
        } ?: let {
            holder.setText(R.id.dad_visitNum_tv, "还没有来过")
            holder.getView<TextView>(R.id.dad_visitTime_tv).run {
                text = "去邀请"
                setTextColor(resources.getColor(R.color.colorPrimary))
                setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
            }
        }

    }


    /**
     * Loaded once per adapter on first use and shared by both parents' invite labels. It reads
     * context, so it is first touched only while a row is being bound.
     */
    private val rightDrawable by lazy {
        context.resources.getDrawable(R.drawable.home_ic_right_icon)
    }


}
