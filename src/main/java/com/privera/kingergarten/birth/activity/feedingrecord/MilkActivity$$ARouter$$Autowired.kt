/*
 * Copies the launching intent's extras into a MilkActivity's routed fields, keyed by the same
 * names as its @Autowired annotations.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `MilkActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MilkActivity
        // An absent "baby_id" or "is_update" keeps the field's current value (-1 or false), but an
        // absent parcelable or serializable extra sets the field to null.
        substitute.babyId =
            substitute.intent.getIntExtra("baby_id", substitute.babyId)
        substitute.babyInfo = substitute.intent.getParcelableExtra("babyInfo_data")
        // The nullable cast gives null when the extra is missing.
        substitute.foodRecord =
            substitute.intent.getSerializableExtra("record_date") as BirthFoodRecordBean?
        substitute.isUpdate =
            substitute.intent.getBooleanExtra("is_update", substitute.isUpdate)
    }
}
