/*
 * Copies the intent extras into the fields of an AssistFoodActivity when ARouter injects it. The
 * keys match the names in the activity's @Autowired annotations. A missing int or boolean extra
 * leaves the field's current value in place, and a missing parcelable or serializable extra sets
 * the field to null.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `AssistFoodActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as AssistFoodActivity).run {
            target.babyId = target.intent.getIntExtra("baby_id", target.babyId)
            target.babyInfo = target.intent.getParcelableExtra("babyInfo_data")
            target.isUpdate = target.intent.getBooleanExtra("is_update", target.isUpdate)
            // The cast is to a nullable type, so an absent extra gives null rather than throwing.
            target.recordData = target.intent.getSerializableExtra("record_date") as BirthFoodRecordBean?

        }
    }
}
