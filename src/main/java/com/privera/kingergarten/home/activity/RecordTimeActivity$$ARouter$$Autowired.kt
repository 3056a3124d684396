/*
 * When ARouter injects a RecordTimeActivity, copies its filming_time, select_in_time and
 * custom_time string extras from the launching intent into the matching fields, and any missing
 * extra becomes an empty string.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecordTimeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object other than a RecordTimeActivity makes this cast throw.
        val target = `object` as RecordTimeActivity
        target.filmingTime = target.intent.getStringExtra("filming_time") ?: ""
        target.selectInTime = target.intent.getStringExtra("select_in_time") ?: ""
        target.customTime = target.intent.getStringExtra("custom_time") ?: ""
    }
}
