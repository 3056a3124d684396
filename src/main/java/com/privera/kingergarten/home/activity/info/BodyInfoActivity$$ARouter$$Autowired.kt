/*
 * Copies the "baby_id" and "baby_sex" extras from a BodyInfoActivity's intent into its fields,
 * after fetching ARouter's SerializationService.
 */
package com.privera.kingergarten.home.activity.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `BodyInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute =  target as BodyInfoActivity

        // A missing baby_id keeps the field's current value, -1 by default, rather than zero.
        substitute!!.babyId = substitute!!.intent.getIntExtra("baby_id", substitute!!.babyId)

        // A missing baby_sex sets the field to null, replacing its "" default.
        substitute!!.babySex = substitute!!.intent.getStringExtra("baby_sex")
        
    }
}
