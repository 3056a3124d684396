/*
 * Declares a multi-type adapter for OldBirthRecipeBean that maps a category type and a menu type
 * to layouts. It is marked deprecated, and convert binds no data.
 */
package com.privera.kingergarten.birth.adapter

import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.OldBirthRecipeBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Deprecated("食谱分类，未用到")
class RecipeAdapter :BaseMultiItemQuickAdapter<OldBirthRecipeBean,BaseViewHolder>(){

    /**
     * Each bean must report one of these itemType values to select its row layout.
     */
    companion object {
        //食谱分类
        const val TYPE_CATEGORY = 1002
        //食谱item
        const val TYPE_MENU = 1003
    }

    init {
        addItemType(TYPE_CATEGORY, 0)
        addItemType(TYPE_MENU, R.layout.birth_recipe_menu_item_layout)

    }

    /**
     * The body is empty, so rows are inflated but nothing is written into them.
     */
    override fun convert(holder: BaseViewHolder, item: OldBirthRecipeBean) {
    }
}
