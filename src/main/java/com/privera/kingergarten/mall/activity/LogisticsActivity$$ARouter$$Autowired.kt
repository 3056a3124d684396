/*
 * Copies the "order_id" launch extra into a LogisticsActivity's orderId field when ARouter injects
 * into that activity.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills LogisticsActivity's autowired order id from its launch intent.
class `LogisticsActivity$$ARouter$$Autowired`() : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LogisticsActivity = target as LogisticsActivity
        // If the intent has no extras or lacks the key, orderId keeps its current value, which is
        // -1 unless set earlier.
        substitute.orderId = substitute.intent.extras?.getInt(
            "order_id",
            substitute.orderId
        ) ?: substitute.orderId
    }
}
