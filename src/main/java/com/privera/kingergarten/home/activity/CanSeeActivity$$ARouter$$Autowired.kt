package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route parameter of [CanSeeActivity] from its intent. */
class `CanSeeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as CanSeeActivity
        substitute.canSee = substitute.intent.getStringExtra("can_see") ?: substitute.canSee
    }
}
