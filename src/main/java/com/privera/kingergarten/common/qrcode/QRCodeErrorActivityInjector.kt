/*
 * Fills QRCodeErrorActivity.qrCodeResult from the launching intent, doing ARouter's autowiring for
 * that @Autowired field.
 */
package com.privera.kingergarten.common.qrcode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `QRCodeErrorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if target is not a QRCodeErrorActivity.
        val substitute = target as QRCodeErrorActivity
        // The literal key matches KEY_QRCODE_RESULT; when the extra is absent the field keeps its
        // empty default.
        substitute.qrCodeResult = substitute.intent.getStringExtra("qrcode_result") ?: substitute.qrCodeResult
    }
}
