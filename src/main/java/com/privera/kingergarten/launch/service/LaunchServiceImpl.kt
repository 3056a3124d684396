/*
 * Registers a provider with ARouter whose open call routes to the launch MainActivity and passes
 * the caller's origin along as a string extra.
 */
package com.privera.kingergarten.launch.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.launch.api.ILaunchService
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @类说明：provider
 */
@Route(path = "/launch/service")
class LaunchServiceImpl : ILaunchService {
    /**
     * The new-task flag lets navigation start from a non-activity context; a null from_where is
     * passed on as is.
     */
    override fun open(from_where: String?) {
        ARouter.getInstance().build("/launch/MainActivity")
            .withString("main_from_where", from_where)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()

    }

    override fun init(context: Context?) {

    }

}
