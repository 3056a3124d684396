/*
 * Fills InviteActivity's two routed fields from its launching intent when ARouter runs injection
 * for that activity.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `InviteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val thisInstance = target as InviteActivity
        thisInstance.inviteWho = thisInstance.intent.getStringExtra("invite_who")
        // A missing extra makes babyInfo null, and inviteWho likewise becomes null rather than
        // keeping its empty-string default.
        thisInstance.babyInfo = thisInstance.intent.getSerializableExtra("baby_info") as BabyInfoBean?
    }
}
