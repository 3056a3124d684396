/*
 * Fills MajorEvilActivity.babyId from the launching intent's "baby_id" int extra. It also looks up
 * ARouter's SerializationService and keeps it in a field.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注解自动装配类
 */
class `MajorEvilActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        target as MajorEvilActivity
        // The field's own value, -1 by default, is the fallback, so a missing extra leaves it
        // unchanged.
        target.babyId = target.intent.getIntExtra("baby_id", target.babyId)
    }
}
