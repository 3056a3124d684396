/*
 * Fills the two @Autowired fields of EncyclopediaListActivity from the intent that launched it
 * when ARouter injects, and keeps each field's current value when its extra is absent.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * 说明：AutoWired代理类
 */
class `EncyclopediaListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type makes this cast throw.
        target as EncyclopediaListActivity

        // The field itself is the fallback, so a missing extra leaves the id at -1.
        target.encyclopediaId = target.intent.getIntExtra(
            "encyclopedia_id", target.encyclopediaId)
        // A missing string extra gives null, and the elvis then keeps the field's current value.
        target.encyclopediaName = target.intent.getStringExtra(
            "encyclopedia_name") ?: target.encyclopediaName
    }
}
