/*
 * Fills VaccinesActivity's route fields from its launching intent.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route parameters of [VaccinesActivity] from its intent. */
class `VaccinesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VaccinesActivity
        // A missing "baby_id" extra leaves the current value, -1 by default.
        substitute.babyId = substitute.intent.getIntExtra("baby_id", substitute.babyId)
        // A missing "baby_birthdate" extra sets the field to null.
        substitute.babyBirthdate = substitute.intent.getStringExtra("baby_birthdate")
    }
}
