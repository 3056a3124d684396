/*
 * Copies two routed Intent extras into an AttentionInfoActivity: the isVisible flag and the
 * attention_data parcelable. inject reads the activity's intent, so it needs an activity whose
 * intent is already set.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 该类为自动注入类，请不要更改该类的名称以及该类的包名
 */
class `AttentionInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(instance: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = instance as AttentionInfoActivity
        // A missing isVisible extra keeps the field's current value, while a missing
        // attention_data extra sets attentionData to null.
        substitute.visible = substitute.intent.getBooleanExtra(
            "isVisible",
            substitute.visible
        )
        substitute.attentionData =
            substitute.intent.getParcelableExtra(
                "attention_data"
            )
    }
}
