/*
 * Application base that, at startup, publishes itself through companion fields and logs the
 * package name and signing value. It then sets up an app-wide ViewModel store, a connectivity
 * receiver, the logger, the router and the crash handler. It acts as a ViewModelStoreOwner, so
 * getAppViewModelProvider yields ViewModels shared by the whole process rather than tied to one
 * screen.
 */
package com.privera.kingergarten.framework.base

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.framework.BuildConfig
import com.privera.kingergarten.framework.logger.CommonLogConfig
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.network.manager.NetworkStateReceive
import com.privera.kingergarten.framework.utils.AppUtils
import crash.CrashHandler
import files.FileUtils

/**
 * Base Application
 */
open class BaseApplication : Application(), ViewModelStoreOwner {
    private lateinit var mAppViewModelStore: ViewModelStore
    private var factory: ViewModelProvider.Factory? = null
    /**
     * Built on first use and then cached, so every provider shares one AndroidViewModelFactory.
     */
    private val viewModelFactory: ViewModelProvider.Factory
        get() {
            if (factory == null) {
                factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return factory as ViewModelProvider.Factory
        }


    override fun onCreate() {
        super.onCreate()
        // app must be assigned first, since registerReceiver and initLogger below read it.
        app = this
        instance = this
        val packageName = AppUtils.getPackageName(this)
        // These calls use android Log directly because Logger.init runs only later in onCreate.
        Log.i(
            TAG,
            "---------"
        )
        Log.i(
            TAG,
            "----应用包名----$packageName"
        )

        val signedValue = AppUtils.getSign(this, packageName)
        Log.i(
            TAG,
            "----应用签名，和新浪签名工具生成的值一样的----$signedValue"
        )
        Log.i(
            TAG,
            "---------"
        )

        // Must be created before any getAppViewModelProvider call, since viewModelStore reads this
        // lateinit field.
        mAppViewModelStore = ViewModelStore()
        networkStateReceiver = NetworkStateReceive()
        app.registerReceiver(networkStateReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        initLogger()
        //初始化阿里路由
        initArouter()
        initCrashHandler()
    }

    private fun initArouter() {
        ARouter.init(this)
    }

    private fun initLogger() {
        val logPath: String = FileUtils.getExternalClearAbleFilePath(app, "cans_service_app_log/")
        // Keeps at most 200 log files and 7 days of logs, caches in internal storage and writes to
        // external app storage; debug output is turned off only when BuildConfig.MODE is 3.
        var aLoganConfig = CommonLogConfig()
            .setMaxFile(200)
            .setDay(7)
            .setCachePath(applicationContext.filesDir.absolutePath)
            .setPath(logPath)
            .setEncryptKey16("LOG_KEY_16_BYTES".toByteArray())
            .setEncryptIV16("LOG_KEY_16_BYTES".toByteArray())
            .enableAppCrash(true)
            .enableDebug(BuildConfig.MODE != 3)
        Logger.init(aLoganConfig)
    }

    private fun initCrashHandler() {
        CrashHandler.init(this)
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, viewModelFactory)
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    companion object {
        private const val TAG: String = "BaseApplication"
        /**
         * Both fields point to the same instance and throw if read before onCreate has run.
         */
        lateinit var app: BaseApplication
        lateinit var instance: BaseApplication
        fun getContext(): Context = app
        private var networkStateReceiver: NetworkStateReceive? = null
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Runs the given task on the main thread after the delay, whatever thread calls it.
         */
        fun postDelayed(r: Runnable, delayMillis: Long) {
            mainHandler.postDelayed(r, delayMillis)
        }
    }
}
