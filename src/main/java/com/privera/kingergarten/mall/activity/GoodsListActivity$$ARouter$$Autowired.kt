/*
 * Copies the "type_id" and "type_name" intent extras into a GoodsListActivity's fields, keeping
 * each field's current value when the extra is absent.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodsListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null;

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        // The cast throws ClassCastException if target is not a GoodsListActivity.
        val activity = target as GoodsListActivity
        activity.typeId = activity.intent.getIntExtra("type_id", activity.typeId)
        activity.typeName = activity.intent.getStringExtra("type_name") ?: activity.typeName
    }
}
