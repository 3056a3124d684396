/*
 * Runs the app's third-party setup in a fixed order on the given Application: it reads the
 * manifest's application meta-data first, then calls the network, plugin and tracking setup steps
 * in turn.
 */
package sdkinit

import android.app.Application
import android.content.pm.PackageManager
import com.privera.kingergarten.framework.logger.Logger

/**
 * =============================================================================
 * ThirdPartyInitializer - 第三方 SDK 集中初始化入口
 * =============================================================================
 */
object ThirdPartyInitializer {

    private const val TAG = "ThirdInit"

    /**
     * 读取 AndroidManifest.xml 中 application 的 meta-data 配置项
     */
    private fun readMetaData(app: Application) {
        try {
            val pm = app.packageManager
            // GET_META_DATA is needed for ApplicationInfo.metaData to be filled; without the flag
            // that Bundle is null.
            val info = pm.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            val metaData = info.metaData
        } catch (e: Exception) {
            // A failed lookup is logged and swallowed, so init still goes on to the later setup
            // steps.
            Logger.error(TAG, "ThirdInit getAppId error: ${e.message}")
        }
    }

    // ── 初始化入口 ──────────────────────────────────────────────

    fun init(application: Application) {

        readMetaData(application)

        setupNetwork(application)

        setupPlugins(application)

        setupTracking(application)
    }

    // ── 各模块初始化方法（目前均为空）──────────────────────────

    private fun setupNetwork(app: Application) {
    }

    private fun setupPlugins(app: Application) {
    }

    private fun setupTracking(app: Application) {
    }

}
