/*
 * Gives app-wide access to the Application and to the two view models that CommonApplication
 * creates, caching each on first read, and adds several alias getters and top-level properties
 * that all resolve to the same objects.
 */
package com.privera.kingergarten.common.base

import android.app.Application
import android.content.Context
import com.privera.kingergarten.common.base.event.AppViewModel
import com.privera.kingergarten.common.base.event.EventViewModel
import com.privera.kingergarten.framework.base.BaseApplication

/**
 * App 级共享资源访问入口。
 */
object AppProviders {
    /**
     * Each lazy caches the value from its first read; if CommonApplication.onCreate has not yet
     * assigned the lateinit view models, reading them throws and nothing is cached, so a later
     * read tries again.
     */
    private val applicationLazy = lazy { BaseApplication.app }
    private val appViewModelLazy = lazy { CommonApplication.Companion.appViewModelInstance }
    private val eventViewModelLazy = lazy { CommonApplication.Companion.eventViewModelInstance }

    val application: Application
        @JvmName("application") get() = applicationLazy.value

    val appViewModel: AppViewModel
        @JvmName("appViewModel") get() = appViewModelLazy.value

    val eventViewModel: EventViewModel
        @JvmName("eventViewModel") get() = eventViewModelLazy.value

    // Getter forms the screens call (the property getters above are renamed to make room).
    fun getApplication() = application
    /**
     * The Application is returned as a Context, so it lives for the whole process and can't be
     * used where an Activity is needed.
     */
    fun getAppContext(): Context = application
    fun getAppViewModel() = appViewModel
    fun getInstance() = appViewModel
    fun getEventViewModel() = eventViewModel
    val liveEventBus get() = eventViewModel

    /**
     * 应用启动页 ARouter 路径。
     */
    const val LAUNCHER_ACTIVITY_PATH = "/launch/LauncherActivity"
}

// Short names for the same app-wide objects.
val appContext: Context get() = AppProviders.application
/**
 * appViewModel and appVm are the same instance as AppProviders.getInstance().
 */
val appViewModel get() = AppProviders.appViewModel
val appVm get() = AppProviders.appViewModel
val eventViewModel get() = AppProviders.eventViewModel
