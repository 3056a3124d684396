/*
 * Empty ARouter service registered at /birth/service, whose init ignores the nullable Context it
 * receives.
 */
package com.privera.kingergarten.birth.service

import android.content.Context
import com.privera.kingergarten.birth.api.IBirthService
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/birth/service")
class BirthServiceImpl: IBirthService {
    override fun init(context: Context?) {

    }
}
