/*
 * Copies the "baby_id" and "babyInfo_data" extras from the launching intent into the
 * FeedingAddRecordActivity passed to inject, so that the routed fields hold the caller's values
 * before the screen uses them.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `FeedingAddRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as FeedingAddRecordActivity
        // If the intent has no "baby_id", the field keeps its current value (initially -1) instead
        // of becoming 0.
        substitute.babyId = substitute.intent.getIntExtra("baby_id", substitute.babyId)
        substitute.babyInfo =
            substitute.intent.getParcelableExtra<AttentionBabyInfoBean>("babyInfo_data")
    }
}
