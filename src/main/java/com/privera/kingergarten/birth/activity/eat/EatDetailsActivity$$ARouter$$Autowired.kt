/*
 * ARouter's injector for EatDetailsActivity: copies the eat_id and eat_name extras into its
 * fields. An absent id or a null name keeps the current value.
 */
package com.privera.kingergarten.birth.activity.eat

import com.alibaba.android.arouter.facade.template.ISyringe

class `EatDetailsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as EatDetailsActivity
        substitute.eatId = substitute.intent.getIntExtra("eat_id", substitute.eatId)
        substitute.eatName = substitute.intent.getStringExtra("eat_name") ?: substitute.eatName
    }
}
