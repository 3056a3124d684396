/*
 * Copies the "baby_id" string extra from the launching intent into CaptureResultActivity.babyId,
 * using "" when the extra is absent.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CaptureResultActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService= ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = target as CaptureResultActivity
        // The target is cast unchecked, so inject must receive a CaptureResultActivity.
        substitute.babyId = substitute.getIntent().getStringExtra("baby_id") ?: ""
    }
}
