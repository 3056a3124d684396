/*
 * When ARouter injects into a ChildrenActivity, inject copies the launching intent's "child_state"
 * string extra into childState and keeps the current value if the extra is absent. It casts its
 * target, so a target of any other type throws ClassCastException.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the route extras into [ChildrenActivity].
 */
class `ChildrenActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.privera.kingergarten.home.activity.ChildrenActivity
        substitute.childState = substitute.intent.getStringExtra("child_state") ?: substitute.childState
    }


}
