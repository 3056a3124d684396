/*
 * Reads launch extras into a HomeworkCreateActivity's fields when routing injection runs, and
 * reads the homework bean as a Serializable.
 */
package com.privera.kingergarten.campus.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.campus.bean.CampusHomeworkBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `HomeworkCreateActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HomeworkCreateActivity
        // Each field's current value is the fallback, so a missing extra leaves isUpdate false and
        // typeId -1.
        substitute.isUpdate = substitute.intent.getBooleanExtra("is_update", substitute.isUpdate)

        substitute.typeId = substitute.intent.getIntExtra("type_id", substitute.typeId)

        // A missing extra yields null here.
        substitute.campusHomework = substitute.intent.getSerializableExtra("campus_homework") as CampusHomeworkBean?
    }
}
