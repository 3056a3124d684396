/*
 * Sets HomeworkDetailActivity's homeworkId from the launching intent's homework_id extra when
 * ARouter injects the activity.
 */
package com.privera.kingergarten.campus.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeworkDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val teacherMainActivity: HomeworkDetailActivity = target as HomeworkDetailActivity
        // The field's current value is passed as the default, so -1 is kept when the extra is
        // absent.
        teacherMainActivity.homeworkId =
            teacherMainActivity.getIntent().getIntExtra("homework_id", teacherMainActivity.homeworkId)
    }
}
