/*
 * Copies the launch intent's extras into a RecordActivity's route fields when inject is called
 * with that activity.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `RecordActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = (target as RecordActivity)
        instance.audioResource = instance.intent.getStringExtra("audio_resource")
        // A missing duration extra keeps the field's current value, 0 by default, and a missing
        // where_from becomes an empty string.
        instance.audioDuration = instance.intent.getLongExtra("audio_duration", instance.audioDuration)
        instance.whereFrom = instance.intent.getStringExtra("where_from") ?: ""
    }

}
