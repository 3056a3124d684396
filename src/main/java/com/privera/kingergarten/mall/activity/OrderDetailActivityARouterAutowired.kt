/*
 * Reads "order_id" from the launching intent into OrderDetailActivity.orderId, keeping its -1
 * default when the extra is absent.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val target = `object` as OrderDetailActivity
        target.orderId = target.getIntent().getIntExtra("order_id", target.orderId)
    }
}
