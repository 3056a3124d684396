/*
 * Copies the "baby_id" intent extra into babyId, leaving the current value when the extra is
 * absent.
 */
package com.privera.kingergarten.campus.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `BabyDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BabyDetailActivity
        substitute.babyId = substitute.intent.getIntExtra("baby_id", substitute.babyId)
    }
}
