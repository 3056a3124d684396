/*
 * Exposes the live module to others through ARouter at /live/service; startLive navigates to the
 * /live/LiveActivity route.
 */
package com.privera.kingergarten.live.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.live.api.ILiveService

@Route(path = "/live/service")
class LiveServiceImpl : ILiveService {
    override fun init(context: Context?) {
    }


    override fun startLive() {
        // Builds the route with no extras, so the screen gets no arguments.
        ARouter.getInstance().build("/live/LiveActivity")
            .navigation()
    }

}
