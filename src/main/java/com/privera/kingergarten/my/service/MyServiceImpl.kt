/*
 * Registers a no-op IMyService implementation with ARouter at "/my/service"; init ignores the
 * given context.
 */
package com.privera.kingergarten.my.service

import android.content.Context
import com.privera.kingergarten.my.api.IMyService
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/my/service")
class MyServiceImpl : IMyService {

    override fun init(context: Context?) {
        // Nothing to initialize
    }
}
