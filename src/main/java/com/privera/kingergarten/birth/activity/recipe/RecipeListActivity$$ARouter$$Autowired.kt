/*
 * Fills RecipeListActivity's recipeId and recipeName from the launching intent's "recipe_id" and
 * "recipe_name" extras. When an extra is absent, the field keeps its current value. ARouter calls
 * inject with the activity as the target.
 */
package com.privera.kingergarten.birth.activity.recipe

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `RecipeListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetActivity = target as RecipeListActivity

        targetActivity.recipeId = targetActivity.intent.getIntExtra("recipe_id", targetActivity.recipeId)
        targetActivity.recipeName = targetActivity.intent.getStringExtra("recipe_name") ?: targetActivity.recipeName
    }
}
