/*
 * Copies the launching intent's extras into the activity's @Autowired fields, using the same keys
 * as their annotations. The two Int fields pass their current value as the default, so they keep
 * -1 when an extra is absent. The activity's fields hold only their defaults until this inject
 * runs.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.api.VaccineChildBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `VaccinesDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(
                SerializationService::class.java
            )
        val substitute: VaccinesDetailsActivity = target as VaccinesDetailsActivity
        // The nullable cast yields null for a missing extra and throws if the extra has another
        // type.
        substitute.vaccinesData = substitute.getIntent().getSerializableExtra("vaccines_data") as VaccineChildBean?
        substitute.vaccinePosition = substitute.getIntent().getIntExtra("vaccinest_position", substitute.vaccinePosition)
        substitute.babyId = substitute.getIntent().getIntExtra("baby_id", substitute.babyId)
        substitute.babyBirthdate = substitute.getIntent().getStringExtra("baby_birthdate")
    }
}
