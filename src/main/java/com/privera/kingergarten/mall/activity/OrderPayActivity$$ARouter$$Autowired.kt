/*
 * Copies the launch Intent extras into an OrderPayActivity's fields when ARouter injection runs.
 * Each extra falls back to the field's current value when it is absent, so the field initializers
 * act as the defaults.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `OrderPayActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService : SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        with(target as OrderPayActivity){
            // The extra is read as a Serializable and cast to a nullable ArrayList, so a missing
            // "order_ids" leaves the field null.
            orderIds = getIntent().getSerializableExtra("order_ids") as java.util.ArrayList<Int>?
            addressId = getIntent().getIntExtra("address_id", addressId)
            isIntegral = getIntent().getBooleanExtra("ifIntegral",isIntegral)
            buyIntegral = getIntent().getIntExtra("buy_integral",buyIntegral)
            // getStringExtra returns null for a missing key, so the elvis keeps the existing
            // value, as it does for "from_where".
            payRemark = getIntent().getStringExtra("pay_remark") ?: payRemark

            specificationId = getIntent().getIntExtra("specification_id", specificationId)
            buyCount = getIntent().getIntExtra("buy_count", buyCount)
            orderId = getIntent().getIntExtra("order_id", orderId)
            payMoney = getIntent().getDoubleExtra("pay_money", payMoney)
            fromWhere = getIntent().getStringExtra("from_where") ?: fromWhere
        }
    }
}
