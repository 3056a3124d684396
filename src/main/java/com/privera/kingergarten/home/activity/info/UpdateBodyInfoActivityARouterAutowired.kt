/*
 * Fills UpdateBodyInfoActivity's two routed fields from its launch intent. inject resolves
 * ARouter's SerializationService, then reads is_update_body_info with the field's current value as
 * the default. It reads body_info as a Serializable cast to BodyInfoBean?, so a missing extra
 * leaves bodyInfo null.
 */
package com.privera.kingergarten.home.activity.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.bean.BodyInfoBean

open class `UpdateBodyInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target that is not an UpdateBodyInfoActivity makes this cast throw.
        val substitute = target as UpdateBodyInfoActivity
        substitute.isUpdateBodyInfo = substitute.intent.getBooleanExtra(
            "is_update_body_info", substitute.isUpdateBodyInfo
        )
        substitute.bodyInfo = substitute.intent.getSerializableExtra(
            "body_info"
        ) as BodyInfoBean?
    }
}
