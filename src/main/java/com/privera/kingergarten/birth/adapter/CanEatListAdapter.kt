/*
 * Binds each BirthCanEatListBean to a food row with its name, description and picture, plus three
 * status icons for the pregnancy, confinement and lactation periods. Each icon comes from a
 * separate string flag on the bean, and the three checks run independently of each other.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import android.widget.TextView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthCanEatListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 能吃列表适配器
 */
class CanEatListAdapter : BaseQuickAdapter<BirthCanEatListBean, BaseViewHolder>(R.layout.birth_can_eat_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: BirthCanEatListBean) {
        holder.setText(R.id.list_item_name_tv, item.name)
        holder.setText(R.id.list_item_tips_tv, item.description)
        holder.getView<ImageView>(R.id.list_item_iv).load(item.pictureUrl) {
            error(R.drawable.image_error)
            placeholder(R.drawable.picture_image_placeholder)
        }
        // These three TextViews keep their own text and take only a start-side compound drawable,
        // which shows on the left in left-to-right layouts and on the right in right-to-left ones.
        val pregnancy = holder.getView<TextView>(R.id.list_item_pregnancy_tv)//孕期
        val month = holder.getView<TextView>(R.id.list_item_month_tv)//月子
        val lactation = holder.getView<TextView>(R.id.list_item_lactation_tv)//哺乳期
        // Only the exact string "1" counts as suitable. Null, "0" or any other value shows the
        // reduced icon. Each branch sets an icon, so a recycled row never keeps the icon of its
        // previous item.
        if (item.isPregnancy == "1") {//孕期
            pregnancy.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_food_avaliable, 0, 0, 0)
        } else {
            pregnancy.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_food_less, 0, 0, 0)
        }
        if (item.isConfinement == "1") {//月子
            month.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_food_avaliable, 0, 0, 0)
        } else {
            month.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_food_less, 0, 0, 0)
        }
        if (item.isLactation == "1") {//哺乳期
            lactation.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_food_avaliable, 0, 0, 0)
        } else {
            lactation.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_food_less, 0, 0, 0)
        }
    }
}
