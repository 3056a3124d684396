/*
 * Fills the two @Autowired fields of an AlterInfoActivity from its launching intent when the
 * router injects it.
 */
package com.privera.kingergarten.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.bean.UserInfo

class `AlterInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as AlterInfoActivity
        // Falls back to the field's current value, true by default, when the extra is absent.
        t.enable = t.intent.getBooleanExtra("alter_is_enable", t.enable)
        // A missing extra gives null.
        t.userInfo = t.intent.getSerializableExtra("alter_userInfo") as UserInfo?
    }
}
