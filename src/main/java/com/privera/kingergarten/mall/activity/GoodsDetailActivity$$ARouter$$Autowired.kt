/*
 * Copies the "goods_id" extra into goodsId; a missing extra keeps the field's current value, 0 by
 * default.
 */
package com.privera.kingergarten.mall.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `GoodsDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val activity = target as GoodsDetailActivity
        activity.goodsId = activity.intent.getIntExtra("goods_id", activity.goodsId)
    }
}
