/*
 * Binds recipe entries to rows that hold a picture and a name, and clears either view when the
 * bean has nothing for it.
 */
package com.privera.kingergarten.campus.adapter

import android.text.TextUtils
import android.widget.ImageView
import imageloader.loadUrl
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusRecipeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 食谱
 */
class CampusRecipeAdapter(data: MutableList<CampusRecipeBean>) :
    BaseQuickAdapter<CampusRecipeBean, BaseViewHolder>(R.layout.campus_recipe_item_layout, data) {

    /**
     * TextUtils.isEmpty treats both null and an empty string as empty, so a null pictureUrl or
     * name also takes the clearing branch.
     */
    override fun convert(holder: BaseViewHolder, item: CampusRecipeBean) {
        // An empty url or name clears that view, so a recycled row does not keep what it showed
        // before.
        if (!TextUtils.isEmpty(item.pictureUrl)) {
            holder.getView<ImageView>(R.id.item_recipe_iv).loadUrl(item.pictureUrl)
        } else {
            holder.getView<ImageView>(R.id.item_recipe_iv).setImageDrawable(null)
        }
        if (!TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.item_recipe_name,item.name)
        } else {
            holder.setText(R.id.item_recipe_name, "")
        }
    }

}
