/*
 * Binds each BirthRecipeListBean to the recipe item layout. It loads the bean's picture into the
 * image view and writes its name and title into two text views.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthRecipeListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecipeListAdapter : BaseQuickAdapter<BirthRecipeListBean, BaseViewHolder>(R.layout.birth_recipe_list_item_layout) {

    override fun convert(holder: BaseViewHolder, item: BirthRecipeListBean) {
        val recipeIv = holder.getView<ImageView>(R.id.recipe_item_iv)
        // The load is set up with a cross-fade, a placeholder drawable and an error drawable.
        load(recipeIv, item.pictureUrl) {
            crossFade(true)
            placeholder(R.drawable.picture_image_placeholder)
            error(R.drawable.image_error)
        }
        holder.setText(R.id.item_name_tv, item.name)
        // The tips text view shows item.title.
        holder.setText(R.id.item_tips_tv, item.title)
    }
}
