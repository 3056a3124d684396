/*
 * Fills OrdersActivity's two tab indexes from int extras on the launch Intent during ARouter
 * injection, keeping the field's current value of 0 when an extra is missing.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `OrdersActivity$$ARouter$$Autowired`: ISyringe{
    private var serializationService : SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        with(target as OrdersActivity){
            mallIndexId = getIntent().getIntExtra("mall_index_id", mallIndexId)
            vipIndexId = getIntent().getIntExtra("vip_index_id", vipIndexId)
        }
    }
}
