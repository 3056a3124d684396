/*
 * Copies the "baby_info" extra from a BloodActivity's launching intent into its babyInfo field,
 * after first fetching ARouter's SerializationService.
 */
package com.privera.kingergarten.home.activity.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.bean.BabyInfoBean

public class `BloodActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute =  target as BloodActivity

        // A missing extra leaves babyInfo null; an extra of any other type makes the cast throw.
        substitute!!.babyInfo = substitute!!.intent.getSerializableExtra("baby_info") as BabyInfoBean?
        
    }
}
