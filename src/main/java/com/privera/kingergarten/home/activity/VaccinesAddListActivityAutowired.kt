/*
 * Copies the two route extras from the activity's intent into its autowired fields when the router
 * calls inject with that activity as the target.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.api.VaccineListBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `VaccinesAddListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VaccinesAddListActivity
        // A missing extra leaves vaccinesData null. For baby_id the field's own value is the
        // default, so -1 stays.
        substitute.vaccinesData = substitute.intent.getSerializableExtra("vaccines_data_json") as VaccineListBean?
        substitute.babyId = substitute.intent.getIntExtra("baby_id", substitute.babyId)
    }
}
