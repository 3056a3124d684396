/*
 * Copies launch-intent extras into a SleepActivity's routed fields when ARouter injects it. The
 * inject method casts its target to SleepActivity, so any other type throws.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean

class `SleepActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter
            .getInstance()
            .navigation(SerializationService::class.java)

        val targetActivity = target as SleepActivity

        // Primitive extras fall back to the field's current value, so a missing "baby_id" leaves
        // babyId at -1 and a missing "is_update" leaves isUpdate false.
        targetActivity.babyId = targetActivity.intent.getIntExtra("baby_id", targetActivity.babyId)

        // Missing object extras give null rather than keeping the field's default.
        targetActivity.babyInfo = targetActivity.intent.getParcelableExtra("babyInfo_data")

        targetActivity.isUpdate = targetActivity.intent.getBooleanExtra("is_update", targetActivity.isUpdate)

        targetActivity.recordDate = targetActivity.intent.getSerializableExtra("record_date") as BirthFoodRecordBean?
    }
}
