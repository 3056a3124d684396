/*
 * Fills VipInfoActivity.studentId from the launching intent when ARouter injects into that
 * activity. The "live_studentId" int extra is read with the field's current value as its default,
 * so a missing extra leaves studentId unchanged.
 */
package com.privera.kingergarten.live.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `VipInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException if inject receives anything other than a VipInfoActivity.
        val substitute = target as VipInfoActivity
        substitute.studentId = substitute.intent.getIntExtra(
            "live_studentId",
            substitute.studentId
        )
    }
}
