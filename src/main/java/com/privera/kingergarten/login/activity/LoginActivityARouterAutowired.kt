/*
 * Copies the "login_from_where" string extra from the target LoginActivity's intent into its
 * loginFromWhere field, using an empty string when the extra is absent.
 */
package com.privera.kingergarten.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired`: ISyringe
{
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if any other object is passed in.
        val target =`object` as LoginActivity
        target.loginFromWhere = target.intent.getStringExtra("login_from_where") ?: ""
    }
}
