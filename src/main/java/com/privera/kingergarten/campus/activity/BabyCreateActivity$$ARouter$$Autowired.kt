/*
 * Reads the "is_update" and "campus_baby" extras from the target activity's intent and writes them
 * into its matching fields.
 */
package com.privera.kingergarten.campus.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.campus.bean.CampusBabyBean

class `BabyCreateActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = (target as BabyCreateActivity)
        // The field's current value is the fallback, so a missing extra leaves isUpdate at false.
        substitute.isUpdate =
            substitute.intent.getBooleanExtra("is_update", substitute.isUpdate)
        // A missing "campus_baby" extra yields null, and the nullable cast accepts it.
        substitute.campusBaby =
            substitute.intent.getSerializableExtra("campus_baby") as CampusBabyBean?
    }
}
