package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privera.kingergarten.common.base.CommonApplication
import com.privera.kingergarten.common.network.config.ApiConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/**
 * The host's part of running the app under Robolectric. On a device ARouter finds its generated route
 * tables by reading the APK's dex files, which the JVM host lacks: here the generated classes of
 * `com.alibaba.android.arouter.routes` are listed from the class path and handed to ARouter's own
 * registration (as its build plug-in would), then ARouter finishes its start.
 */
object AppHost {
    private const val ROUTES = "com/alibaba/android/arouter/routes"

    /** Routes registered, and the app's own settings pointed at the backend stand-in. */
    fun useServer(server: StubServer) {
        // An earlier test's screens would still answer this test's app-wide events.
        screens.onEach { runCatching { it.pause().stop().destroy() } }.clear()
        registerRoutes()
        CommonApplication.apiEnvironment = 0
        ApiConfig.baseUrl = server.baseUrl()
        // Robolectric keeps the app's singletons between tests: a client built for an earlier server is re-pointed.
        httpclient.RetrofitClient.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication(), server.baseUrl())
        freshRun()
    }

    /** What a device has anew on each start but Robolectric keeps from the run's first test: this test's app, looper and clock. */
    private fun freshRun() {
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        val lazyApp = com.privera.kingergarten.common.base.AppProviders::class.java.getDeclaredField("applicationLazy")
            .apply { isAccessible = true }.get(null)
        lazyApp.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazyApp, application)
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler {
            io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper())
        }
        // The tap, permission and picker guards remember an earlier test's clock: each test starts untapped.
        listOf("lastClickTime", "lastDoubleClickTime").forEach {
            com.privera.kingergarten.framework.utils.ClickUtils::class.java.getDeclaredField(it).apply { isAccessible = true }.setLong(null, 0)
        }
        app.permission.PermissionManager::class.java.getDeclaredField("lastRequestTime").apply { isAccessible = true }.setLong(null, 0)
        com.luck.picture.lib.tools.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    private fun registerRoutes() {
        val names = javaClass.classLoader!!.getResources(ROUTES).toList().filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list().orEmpty().toList() }
            .filter { n -> listOf("Root", "Providers", "Interceptors").any { n.startsWith("ARouter\$\$$it\$\$") } }
            .map { ROUTES.replace('/', '.') + "." + it.removeSuffix(".class") }.distinct()
        val register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
            .getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        names.forEach { register.invoke(null, it) }
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        // ARouter keeps the Application it started with; each test has a new one, which navigation() must start screens from.
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())
    }

    /** The session a previous login leaves: token, then the user (which sets the logged-in flag). */
    fun signIn(mobile: String = "13800000001", password: String = "123456") {
        val api = httpclient.ServiceLocator.create(com.privera.kingergarten.login.LoginApi::class.java)
        app.session.AppSession.saveToken(kotlinx.coroutines.runBlocking { api.login(mobile, password).data })
        app.session.AppSession.saveUser(kotlinx.coroutines.runBlocking { api.getLoginUserInfo().data })
    }

    /** What the launcher leaves once consent is given: the network set up and the launch mode its screens check. */
    fun consented() {
        com.privera.kingergarten.common.utils.LaunchPrefs.setPrivacyAgreed(true)
        CommonApplication.initNetRelated()
        CommonApplication.setLaunchMode(1)
    }

    /** A parent's session as login and the launcher leave it: [signIn], the children saved, the app's view model filled. */
    fun session() {
        consented()
        signIn()
        val children = kotlinx.coroutines.runBlocking {
            httpclient.ServiceLocator.create(com.privera.kingergarten.login.LoginApi::class.java).findChildren().data
        }
        app.session.AppSession.saveChildren(children)
        with(com.privera.kingergarten.common.base.AppProviders.appViewModel) {
            userInfo.setValue(app.session.AppSession.getUser())
            childList.setValue(children.toMutableList())
            FlagEvent.setValue(true)
        }
    }

    /** Follows an ARouter route as the app's own navigation does, and starts the screen it opens. */
    fun open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): Activity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).also(extras).navigation(app)
        return start(shadowOf(app).nextStartedActivity!!)
    }

    /**
     * Lets timers, network calls and posted work finish: runs the main looper, its clock moving on (delayed posts such as
     * a fragment's lazy load, animations), until [done] or [millis] pass.
     */
    fun settle(millis: Long = 3000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screens started for the current test, closed when the next one begins (a device's run ends with its process). */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Starts the activity an Intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens += it }
            .setup().visible().get()

    /** Writes the activity's name and view tree (and a showing dialog's) to [dir]/screen.txt, and the window to [dir]/screen.png. */
    fun dump(activity: Activity, dir: File) {
        dir.mkdirs()
        val text = StringBuilder(activity.javaClass.name).append('\n')
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            text.append("  ".repeat(depth)).append(v.javaClass.simpleName)
            if (v.id != View.NO_ID) runCatching { text.append(" #").append(v.resources.getResourceEntryName(v.id)) }
            if (v is TextView && v.text.isNotEmpty()) text.append(" \"").append(v.text).append('"')
            text.append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        val root = activity.window.decorView.rootView
        walk(root, 0)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        dialog?.window?.decorView?.let { text.append("dialog:\n"); walk(it, 1) }
        File(dir, "screen.txt").writeText(text.toString())
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.save(); canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f); d.draw(canvas); canvas.restore()
        }
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
