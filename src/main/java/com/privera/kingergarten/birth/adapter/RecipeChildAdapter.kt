/*
 * Shows recipe children as a sectioned list. Header items show only a name in the left-aligned
 * text layout, and normal items show an image plus a name in the child layout.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthRecipeChildBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The layout passed to the constructor is used for section headers.
 */
class RecipeChildAdapter : BaseSectionQuickAdapter<BirthRecipeChildBean, BaseViewHolder>(R.layout.birth_text_left_layout) {

    init {
        // Items that are not headers use this layout and are bound by convert.
        setNormalLayout(R.layout.birth_recipe_child_item_layout)
    }

    /**
     * A header binds only its name into text_tv.
     */
    override fun convertHeader(helper: BaseViewHolder, item: BirthRecipeChildBean) {
        helper.setText(R.id.text_tv, item.name)
    }

    /**
     * The placeholder shows while imgPath loads, and the error image replaces it if the load
     * fails.
     */
    override fun convert(holder: BaseViewHolder, item: BirthRecipeChildBean) {
        holder.getView<ImageView>(R.id.child_iv).load(item.imgPath) {
            error(R.drawable.image_error)
            placeholder(R.drawable.picture_image_placeholder)
        }
        holder.setText(R.id.child_tv, item.name)
    }
}
