/*
 * Sets up the process at start: it measures the screen, creates the shared view models, picks the
 * API environment, notifies modules and configures screen adaptation, page states, refresh headers
 * and the video player. Network, picture-selector, third-party and X5 setup is held back in
 * initNetRelated until privacy consent is recorded, and runs at most once per process, from
 * onCreate or later from prepareSplash. A lifecycle callback keeps ActivityStack in step with
 * created and destroyed activities and counts started ones to post foreground and background
 * events. The companion holds the static state that other screens read, such as autoSizeDensity
 * and activityCount.
 */
package com.privera.kingergarten.common.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import app.webview.WebViewPreWarmUtil
import callback.ContentCallback
import callback.EmptyCallback
import callback.ErrorCallback
import callback.InviteCodeCallback
import callback.LoadingCallback
import callback.RetryCallback
import callback.TitledEmptyCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.ashokvarma.gander.GanderInterceptor
import com.privera.kingergarten.common.base.event.AppViewModel
import com.privera.kingergarten.common.base.event.EventViewModel
import com.privera.kingergarten.common.event.AppBackEvent
import com.privera.kingergarten.common.event.AppFrontEvent
import com.privera.kingergarten.common.network.config.ApiConfig
import com.privera.kingergarten.common.pictureengine.PictureSelectorEngineImp
import com.privera.kingergarten.common.third.skip.ActivityStack
import com.privera.kingergarten.common.utils.LaunchPrefs
import com.privera.kingergarten.framework.base.BaseApplication
import com.privera.kingergarten.framework.image.glide.GlideUtils
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import format.RefreshTimeFormat
import httpclient.RetrofitClient
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog
import module.ModuleLoader
import network.interceptor.CacheInterceptor
import network.interceptor.HeaderInterceptor
import network.logging.LoggingInterceptor
import org.greenrobot.eventbus.EventBus
import sdkinit.ThirdPartyInitializer
import settings.InterceptorBuilder
import tools.AppTools
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class CommonApplication : BaseApplication(), CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    override fun onCreate() {
        super.onCreate()
        this.screenMin = DensityUtils.getScreenMin(this)
        this.screenMax = DensityUtils.getScreenMax(this)
        // Long side over short side, e.g. 2340 / 1080 ≈ 2.17; configAutoSize uses it to pick the
        // density cap.
        this.screenRatio = this.screenMax.toFloat() / this.screenMin
        this.originalDensity = this.resources.getDisplayMetrics().density
        AutoSizeLog.d("Application onCreate screenMin = " + this.screenMin + " , screenMax = " + this.screenMax + " , originalDensity = " + this.originalDensity)

        initTools()
        // These lateinit fields back AppProviders, so they must be set before any code reads those
        // providers.
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        this.initRxJava()
        //初始化环境配置
        this.initApiEnvironment()
        this.initModules()
        this.configAutoSize()
        this.initLoadSir()
        this.initSmartRefresh()
        this.registerActivityLifecycleCallbacks(LifecycleLogger())
        this.initVideoPlayer()
        Logger.info("CommonApp", "onCreate init")
        // Does nothing until privacy is agreed; prepareSplash calls it again once consent exists.
        Companion.initNetRelated()
    }

    private fun initModules() {
        val iterator = ModuleLoader.getModules().iterator()

        while (iterator.hasNext()) {
            val module = iterator.next()
            // Modules whose callback is null are skipped.
            module.getCallback()?.onContextBound(BaseApplication.app)
        }
    }

    private fun configAutoSize() {
        AutoSizeConfig.getInstance().setCustomFragment(true).setUseDeviceSize(true)
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any, activity: Activity) {
                    // Skipped while the screen values are still zero, so no division by an unset
                    // size takes place.
                    if (this@CommonApplication.screenMin > 0 && this@CommonApplication.screenMax > 0) {
                        // The short side is always used as width and the long side as height, so
                        // the base does not change with orientation.
                        AutoSizeConfig.getInstance().setScreenWidth(this@CommonApplication.screenMin)
                        AutoSizeConfig.getInstance().setScreenHeight(this@CommonApplication.screenMax)
                        val designWidthInDp =
                            AutoSizeConfig.getInstance().getDesignWidthInDp()
                        val designHeightInDp =
                            AutoSizeConfig.getInstance().getDesignHeightInDp()
                        val preDensity =
                            AutoSizeConfig.getInstance()
                                .getScreenWidth().toFloat() / designWidthInDp.toFloat()
                        val densityScale =
                            preDensity / this@CommonApplication.originalDensity
                        AutoSizeLog.d("onAdaptBefore designWidthInDp = " + designWidthInDp + ",preDensity = " + preDensity + ",densityScale = " + densityScale)

                        val maxScale =
                            if (this@CommonApplication.screenRatio <= 1.5f) 1.4f else 1.2f
                        // Example: 1600x2560 tablet at density 2.0 with a 360dp design gives
                        // preDensity 4.44 and scale 2.22, above the cap of 1.2, so targetDensity
                        // 2.4 and width 1600 / 2.4 = 666dp. On later adaptations the scale is 1600
                        // / 666 / 2.0 ≈ 1.201, and the 0.01 margin keeps that truncated width from
                        // being cut again.
                        if (densityScale > maxScale + 0.01) {
                            val targetDensity = this@CommonApplication.originalDensity * maxScale
                            val targetWidth =
                                (AutoSizeConfig.getInstance()
                                    .getScreenWidth().toFloat() / targetDensity).toInt()
                            // This changes the global design width, so every later adaptation
                            // starts from the new value.
                            AutoSizeConfig.getInstance().setDesignWidthInDp(targetWidth)
                            AutoSizeLog.d("onAdaptBefore preDensity > " + maxScale + " 修改成目标width = " + targetWidth)
                        }

                        // Set only here, after any capping, so it stays 0 until the first
                        // adaptation with known screen sizes.
                        Companion.autoSizeDensity =
                            AutoSizeConfig.getInstance()
                                .getScreenWidth().toFloat() / AutoSizeConfig.getInstance()
                                .getDesignWidthInDp().toFloat()
                        AutoSizeLog.d("最终androidAutoSizeDensity = " + Companion.autoSizeDensity)
                    }
                }

                override fun onAdaptAfter(target: Any, activity: Activity) {
                }
            })
    }

    /**
     * Registers every page state that LoadSir can switch to later; with SuccessCallback as the
     * default, a registered view first shows its own content.
     */
    private fun initLoadSir() {
        LoadSir.beginBuilder().addCallback(ContentCallback()).addCallback(ErrorCallback()).addCallback(EmptyCallback())
            .addCallback(InviteCodeCallback()).addCallback(LoadingCallback()).addCallback(TitledEmptyCallback()).addCallback(RetryCallback())
            .setDefaultCallback(com.kingja.loadsir.callback.SuccessCallback::class.java).commit()
    }

    private fun initTools() {
        AppTools.init(this)
    }

    private fun initSmartRefresh() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Used by every SmartRefreshLayout that has no header of its own; both arguments are
        // asserted non-null.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context?, layout: RefreshLayout? ->
            createRefreshHeader(
                context!!, layout!!
            )
        }
    }

    private fun initApiEnvironment() {
        ApiConfig.switchEnvironment(Companion.apiEnvironment)
    }

    /**
     * The ijk factory and the disabled logging apply to every video view in the app.
     */
    private fun initVideoPlayer(){
        // 播放器配置，注意：此为全局配置
        val playerConfig = VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayerFactory(IjkPlayerFactory.create())
            .build()
        VideoViewManager.setConfig(playerConfig)
    }

    //添加RxJava异常处理
    private fun initRxJava() {
        // Once a handler is set, RxJava passes errors that have no subscriber to receive them here
        // instead of to the thread's uncaught handler, so they are logged and the app does not
        // crash.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { throwable ->
            onRxError(
                throwable
            )
        }
    }

    //重写低内存回调
    override fun onLowMemory() {
        super.onLowMemory()
        GlideUtils.clearMemory(this)
    }

    //重写内存等级变化
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // At level 20 the memory cache is cleared in full, and then the level-based trim runs too.
        if (level == 20) {
            GlideUtils.clearMemory(this)
        }
        GlideUtils.trimMemory(this, level)
    }

    /**
     * Switching from one activity to another starts the new one before stopping the old, so the
     * counter goes 1→2→1 and posts no event; only 0→1 and 1→0 do.
     */
    inner class LifecycleLogger : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger.info("CommonApp", "onActivityCreated : " + activity.javaClass.getSimpleName())
            ActivityStack.getInstance().pushActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            Logger.info("CommonApp", "onActivityStarted : " + activity.javaClass.getSimpleName())
            Companion.activityCount++
            if (Companion.activityCount == 1) {
                EventBus.getDefault().post(AppFrontEvent())
            }
        }

        override fun onActivityResumed(activity: Activity) {
            Logger.info("CommonApp", "onActivityResumed : " + activity.javaClass.getSimpleName())
        }

        override fun onActivityPaused(activity: Activity) {
            Logger.info("CommonApp", "onActivityPaused : " + activity.javaClass.getSimpleName())
        }

        override fun onActivityStopped(activity: Activity) {
            Logger.info("CommonApp", "onActivityStopped : " + activity.javaClass.getSimpleName())
            Companion.activityCount--
            if (Companion.activityCount == 0) {
                Logger.info("APP_START", "退到后台")
                EventBus.getDefault().post(AppBackEvent())
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.info("CommonApp", "onActivityDestroyed : " + activity.javaClass.getSimpleName())
            ActivityStack.getInstance().removeActivity(activity)
        }
    }

    /**
     * Zero until onCreate measures the screen; the AutoSize listener checks for this before using
     * them.
     */
    private var screenMin = 0
    private var screenMax = 0
    private var originalDensity = 0f
    private var screenRatio = 0f

    companion object {
        const val skipLogTag: String = "Skip-CommonApp"

        const val MODE_DEFAULT: Int = 0
        const val MODE_ALTERNATE: Int = 1

        const val logTag: String = "CommonApp"
        lateinit var eventViewModelInstance: EventViewModel
        lateinit var appViewModelInstance: AppViewModel
        /**
         * Count of started, not yet stopped activities, changed only by LifecycleLogger.
         */
        var activityCount = 0
        var designWidthDp: Int = 0
        var autoSizeDensity = 0f
            private set
        var initialized = false
        private var netRelatedInitialized = false
        /**
         * Read only in onCreate through initApiEnvironment, so a change after startup is not
         * applied by this class.
         */
        var apiEnvironment: Int = 3

        /** Set by the launcher before any BaseActivity opens; BaseActivity restarts the app otherwise. */
        fun setLaunchMode(mode: Int) {
            // The mode, e.g. MODE_DEFAULT or MODE_ALTERNATE, is stored in designWidthDp as it is.
            designWidthDp = mode
        }

        /** Splashes started in this process. */
        private var launchCount = 0

        fun getLaunchCount() = launchCount

        fun prepareSplash() {
            // Counted before the init attempt; consent given on the splash makes this the call
            // that completes network setup.
            launchCount++
            initNetRelated()
        }

        fun initNetRelated() {
            // Checked before the flag, so a call made before consent leaves the flag unset and a
            // later call can still do the setup.
            if (!LaunchPrefs.isPrivacyAgreed()) {
                Logger.debug("CommonApp", "还未同意隐私政策")
                return
            }

            if (netRelatedInitialized) {
                Logger.debug("CommonApp", "netRelatedInit 网络相关已经初始化...")
                return
            }
            Logger.debug("CommonApp", "netRelatedInit 网络相关初始化...")
            // Set before any setup step, so later calls return at once even if a step below
            // throws.
            netRelatedInitialized = true

            //初始化图片引擎
            com.luck.picture.lib.app.PictureAppMaster.getInstance().setApp(object : com.luck.picture.lib.app.IApp {
                override fun getAppContext(): BaseApplication {
                    return BaseApplication.app
                }

                override fun getPictureSelectorEngine(): PictureSelectorEngineImp {
                    return PictureSelectorEngineImp()
                }
            })
            //初始化 HttpClient
            initHttpClient()
            configWebViewSuffix()
            ThirdPartyInitializer.init(BaseApplication.app)
            CommonApplication.initX5(BaseApplication.app)
        }

        // 非主进程时为 WebView 设置数据目录后缀
        private fun configWebViewSuffix() {
            // Application.getProcessName and WebView.setDataDirectorySuffix need API 28; each
            // non-main process gets its own WebView data directory, named after the process.
            if (Build.VERSION.SDK_INT >= 28) {
                val processName = Application.getProcessName()
                val packageName: String = BaseApplication.app.getPackageName()
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }

        private fun initHttpClient() {
            //OKHttp 配置
            val builder: InterceptorBuilder = InterceptorBuilder.getInstance()
            builder.setConnectTimeout(30)
            builder.setWriteTimeout(60)
            builder.setReadTimeout(60)
            // Values go to InterceptorBuilder as they are; the builder decides their unit and how
            // retries are applied.
            builder.setRetryCount(6)

            // Interceptors are added in this order and must all be registered before
            // RetrofitClient is initialised below.
            // Gander 3 keeps its captured calls in the storage it is given; in memory here.
            com.ashokvarma.gander.Gander.setGanderStorage(com.ashokvarma.gander.imdb.GanderIMDB.getInstance())
            // Gander captures each call into the in-memory storage set just above and shows a
            // notification for it.
            builder.addInterceptor(GanderInterceptor(BaseApplication.app).showNotification(true))
            builder.addInterceptor(CacheInterceptor())
            builder.addInterceptor(LoggingInterceptor())
            builder.addInterceptor(HeaderInterceptor())

            //初始化构造器
            RetrofitClient.getInstance().init(BaseApplication.app, ApiConfig.baseUrl)
        }

        /**
         * 初始化X5内核
         */
        private fun initX5(context: Context) {
            val callback: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
                override fun onViewInitFinished(arg0: Boolean) {
                    Logger.verbose("CommonApp", " onViewInitFinished is " + arg0)
                    // The WebView is preloaded whether arg0 is true or false.
                    WebViewPreWarmUtil.getInstance().preloadWebView(BaseApplication.app)
                }

                override fun onCoreInitFinished() {
                }
            }
            val map = HashMap<String, Any>()
            map.put("use_speedy_classloader", true)
            map.put("use_dexloader_service", true)
            // The TBS settings are passed in before initX5Environment starts the kernel init.
            QbSdk.initTbsSettings(map)
            // The X5 kernel may download over mobile data as well as Wi-Fi.
            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.initX5Environment(context, callback)
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(p0: Int) {
                    Logger.verbose("CommonApp", "onDownloadFinish p0 = " + p0)
                }

                override fun onDownloadProgress(p0: Int) {
                    Logger.verbose("CommonApp", "onDownloadProgress p0 = " + p0)
                }

                override fun onInstallFinish(p0: Int) {
                    Logger.verbose("CommonApp", "onInstallFinish p0 = " + p0)
                }
            })
        }

        fun restartApp() {
            // CLEAR_TASK with NEW_TASK ends the current task and makes the launcher its only
            // activity; NEW_TASK is also needed when the start does not come from an Activity
            // context.
            ARouter.getInstance().build("/launch/LauncherActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
            Logger.info(CommonApplication.logTag, "重新初始化应用，启动欢迎页")
        }

        private fun createRefreshHeader(context: Context, refreshLayout: RefreshLayout): RefreshHeader {
            // Each header shows its last-update time by putting it in place of %s in the format
            // string.
            return ClassicsHeader(context).setTimeFormat(RefreshTimeFormat("更新于 %s"))
        }

        private fun onRxError(e: Throwable) {
            // Only logs, so errors sent here never end the process.
            Logger.error("RxJava", e, "RxJava error handler")
        }
    }
}
