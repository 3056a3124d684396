/*
 * Copies three route extras from the target activity's intent into its fields: two serializable
 * beans read by key and cast to their types, and an integer baby id.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.api.VaccineListBean
import com.privera.kingergarten.home.bean.VaccinesAddBean
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * 从 Intent 中注入页面路由参数
 */
class `VaccinesAddActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as VaccinesAddActivity
        substitute.vaccinesDataJson =
            substitute.intent.getSerializableExtra("vaccines_data_json") as VaccineListBean?
        substitute.vaccinesAddData =
            substitute.intent.getSerializableExtra("vaccines_add_data") as VaccinesAddBean?
        substitute.babyId = substitute.intent.getIntExtra("baby_id", substitute.babyId)
    }
}
