/*
 * Injects the "attention_data" Parcelable extra from the activity's intent into attentionData when
 * ARouter processes its @Autowired fields.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `UpdateRelationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if ARouter passes any other target type.
        val substitute: UpdateRelationActivity = target as UpdateRelationActivity
        substitute.attentionData =
            substitute.intent.getParcelableExtra<AttentionBabyInfoBean>("attention_data")
    }
}
