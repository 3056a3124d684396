/*
 * Copies route extras into a FoodListActivity. recipe_id is read as an int, with the field's
 * current value as the default; recipe_name and school_id are read as strings and become "" when
 * missing. As an ISyringe, inject receives the target as Any? and casts it, so any other target
 * makes the cast throw.
 */
package com.privera.kingergarten.campus.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `FoodListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        var substitute: FoodListActivity = target as FoodListActivity
        substitute.recipeId = substitute.intent.getIntExtra("recipe_id", substitute.recipeId)
        substitute.recipeName = substitute.intent.getStringExtra("recipe_name") ?: ""
        substitute.schoolId = substitute.intent.getStringExtra("school_id") ?: ""

    }
}
