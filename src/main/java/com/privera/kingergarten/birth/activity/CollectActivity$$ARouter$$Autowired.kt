/*
 * ARouter's injector for CollectActivity: copies the collect_type extra into collectType, keeping
 * the current value when the extra is absent.
 */
package com.privera.kingergarten.birth.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `CollectActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as CollectActivity
        substitute.collectType = substitute.intent.getIntExtra("collect_type", substitute.collectType)
    }
}
