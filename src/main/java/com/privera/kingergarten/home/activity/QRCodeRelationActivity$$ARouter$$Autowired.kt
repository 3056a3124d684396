/*
 * Copies the route extras of a QRCodeRelationActivity's launching intent into its autowired fields
 * when ARouter injects it. The baby id keeps its current value if its extra is absent, and a
 * missing where-from string becomes empty.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QRCodeRelationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object other than a QRCodeRelationActivity makes this cast throw.
        val target = `object` as QRCodeRelationActivity
        target.babyId = target.intent.getIntExtra("baby_id", target.babyId)
        target.whereFrom = target.intent.getStringExtra("where_from") ?: ""
        target.attentionData = target.intent.getParcelableExtra("attention_data")
    }
}
