/*
 * Copies the two annotated fields of BabyListActivity from the launching intent's extras when
 * ARouter injection runs on that activity.
 */
package com.privera.kingergarten.birth.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.bean.BirthFragmentBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `BabyListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        (target as BabyListActivity).apply {
            // The fragment extra must be Serializable, and a missing key leaves it null. A missing
            // title becomes an empty string.
            fragmentData = getIntent().getSerializableExtra("fragment_data") as BirthFragmentBean?
            titleName = getIntent().getStringExtra("title_name") ?: ""
        }
    }

}
