/*
 * Copies the "is_collect" boolean extra from a CampusStoryActivity's launch intent into its
 * isCollect field, keeping the field's current value when the extra is absent.
 */
package com.privera.kingergarten.campus.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CampusStoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws if the target is not a CampusStoryActivity.
        val substitute: CampusStoryActivity = target as CampusStoryActivity
        substitute.isCollect = substitute.intent.getBooleanExtra(
            "is_collect",
            substitute.isCollect
        )
    }
}
