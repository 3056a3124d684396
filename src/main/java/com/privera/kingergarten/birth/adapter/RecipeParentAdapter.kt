/*
 * Renders each BirthRecipeParentBean as a row showing its name, whose indicator and selected look
 * follow the bean's isSelected flag.
 */
package com.privera.kingergarten.birth.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthRecipeParentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecipeParentAdapter :
    BaseQuickAdapter<BirthRecipeParentBean, BaseViewHolder>(R.layout.birth_recipe_parent_item_layout) {

    override fun convert(holder: BaseViewHolder, item: BirthRecipeParentBean) {
        // Both this line and the next read item.isSelected, so changing the flag shows nothing
        // until this item is bound again.
        holder.setVisible(R.id.item_indicator, item.isSelected)
        holder.getView<ConstraintLayout>(R.id.rootView).isSelected = item.isSelected
        holder.setText(R.id.item_name_tv, item.name)

    }
}
