/*
 * An absent baby_info extra sets babyInfo to null and replaces any earlier value; an extra of
 * another Serializable type throws ClassCastException at the cast.
 */
package com.privera.kingergarten.home.activity.info

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route parameter of [SwitchBabyActivity] from its intent. */
class `SwitchBabyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SwitchBabyActivity
        @Suppress("DEPRECATION")
        substitute.babyInfo = substitute.intent.getSerializableExtra("baby_info") as com.privera.kingergarten.common.bean.BabyInfoBean?
    }
}
