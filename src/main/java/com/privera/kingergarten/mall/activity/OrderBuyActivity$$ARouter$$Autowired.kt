/*
 * Copies four intent extras into OrderBuyActivity's fields. The detail page's buy-now path sends
 * from_where, specification_id and buy_count, but not order_ids.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `OrderBuyActivity$$ARouter$$Autowired` : ISyringe {
    /** A missing extra keeps the field's current value. */
    override fun inject(target: Any?) {
        val activity = target as OrderBuyActivity
        activity.fromWhere = activity.intent.getStringExtra("from_where") ?: activity.fromWhere
        activity.orderIds = activity.intent.getIntegerArrayListExtra("order_ids") ?: activity.orderIds
        activity.specificationId = activity.intent.getIntExtra("specification_id", activity.specificationId)
        activity.buyCount = activity.intent.getIntExtra("buy_count", activity.buyCount)
    }
}
