package com.privera.kingergarten.common.base

import android.app.Application
import com.privera.kingergarten.common.base.event.AppViewModel
import com.privera.kingergarten.common.base.event.EventViewModel
import com.privera.kingergarten.framework.base.BaseApplication

/**
 * App 级共享资源访问入口。
 */
object AppProviders {
    /**
     * Each value is read on first access and then cached. Reading appViewModel or eventViewModel
     * before CommonApplication.onCreate assigns them throws, and the lazy retries on the next
     * read.
     */
    private val applicationLazy = lazy { BaseApplication.app }
    private val appViewModelLazy = lazy { CommonApplication.Companion.appViewModelInstance }
    private val eventViewModelLazy = lazy { CommonApplication.Companion.eventViewModelInstance }

    val application: Application
        get() = applicationLazy.value

    val appViewModel: AppViewModel
        get() = appViewModelLazy.value

    val eventViewModel: EventViewModel
        get() = eventViewModelLazy.value

    /**
     * 应用启动页 ARouter 路径。
     */
    const val LAUNCHER_ACTIVITY_PATH = "/launch/LauncherActivity"
}
