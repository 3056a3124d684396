/*
 * Copies router extras from the activity's intent into its autowired fields. The cast requires the
 * target to be an UpdateAddressActivity. When an extra is absent, the two booleans keep their
 * current field values, while addressItem and fromWhere become null.
 */
package com.privera.kingergarten.mall.activity

import model.AddressBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UpdateAddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UpdateAddressActivity

        substitute.addressItem = substitute.intent.getSerializableExtra("update_bean") as AddressBean?
        substitute.fromWhere = substitute.intent.getStringExtra("from_where")
        substitute.isUpdate = substitute.intent.getBooleanExtra("is_update", substitute.isUpdate)
        substitute.isDelete = substitute.intent.getBooleanExtra("is_delete", substitute.isDelete)
    }
}
