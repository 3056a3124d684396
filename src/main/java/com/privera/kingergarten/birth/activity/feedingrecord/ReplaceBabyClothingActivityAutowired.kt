/*
 * Copies intent extras into ReplaceBabyClothingActivity's autowired fields, using the same keys
 * its annotations name.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `ReplaceBabyClothingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is any other type.
        val substitute = target as ReplaceBabyClothingActivity
        // Int and boolean reads fall back to the field's current value, but the parcelable and
        // serializable reads assign null when their extra is absent.
        substitute.babyId = substitute.intent.getIntExtra("baby_id", substitute.babyId)
        substitute.babyInfo = substitute.intent.getParcelableExtra("babyInfo_data")
        substitute.isUpdate = substitute.intent.getBooleanExtra("is_update", substitute.isUpdate)
        substitute.recordData = substitute.intent.getSerializableExtra("record_date") as BirthFoodRecordBean?
    }
}
