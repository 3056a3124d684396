/*
 * Copies the "mall_index_id" intent extra into OrderNewActivity.mallIndexId when ARouter runs
 * injection for that activity.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `OrderNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as OrderNewActivity
        // If the intent has no such extra, the field keeps its current value, which is 0 unless
        // set earlier.
        t.mallIndexId = t.intent.getIntExtra("mall_index_id", t.mallIndexId)
    }
}
