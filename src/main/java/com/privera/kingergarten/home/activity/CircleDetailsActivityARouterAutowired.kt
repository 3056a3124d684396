/*
 * Injects the route extra into CircleDetailsActivity. inject casts the target to that activity, so
 * any other object throws ClassCastException, then sets circleData from the intent's "circle_data"
 * serializable extra as a CircleInfoBean.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `CircleDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CircleDetailsActivity
        substitute.circleData = substitute.intent.getSerializableExtra("circle_data") as CircleInfoBean?
    }
}
