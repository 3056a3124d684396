/*
 * ARouter's injector for RecipeDetailActivity: copies recipe_id, recipe_name and recipe_type into
 * its fields. Absent extras, or a null name, leave the current values.
 */
package com.privera.kingergarten.birth.activity.recipe

import com.alibaba.android.arouter.facade.template.ISyringe

class `RecipeDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // The cast throws ClassCastException for any other target.
        val substitute = target as RecipeDetailActivity
        substitute.recipeId = substitute.intent.getIntExtra("recipe_id", substitute.recipeId)
        substitute.recipeName = substitute.intent.getStringExtra("recipe_name") ?: substitute.recipeName
        substitute.recipeType = substitute.intent.getIntExtra("recipe_type", substitute.recipeType)
    }
}
