/*
 * Wipes the app's web storage in two phases. The first asks the WebStorage singleton to delete all
 * data and removes two WebView databases through the passed context. The second deletes the
 * app-private "cache" and "db" directories. Each phase has its own try/catch, so a failure in the
 * first is only logged and the directory deletion still runs.
 */
package cache

import android.content.Context
import com.privera.kingergarten.framework.base.BaseApplication
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.FileUtils
import com.tencent.smtt.sdk.WebStorage
import java.io.File

class WebCacheCleaner(private val context: Context) {
    private fun clearCache(context: Context) {
        try {
            WebStorage.getInstance().deleteAllData()
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("AlterInfoActivity", "webView 缓存数据库删除失败")
        }
        // getDir resolves a directory under the app's data folder and creates it if needed, so the
        // exists() checks below normally pass; both paths are logged before deletion.
        val appCacheDir = File(BaseApplication.app.getDir("cache", Context.MODE_PRIVATE).path)
        val webViewCacheDir = File(BaseApplication.app.getDir("db", Context.MODE_PRIVATE).path)
        Logger.log("AlterInfoActivity", "appCacheDir path = $appCacheDir")
        Logger.log("AlterInfoActivity", "webViewCacheDir path = $webViewCacheDir")
        try {
            if (appCacheDir.exists()) {
                FileUtils.deleteFile(appCacheDir)
            }
            if (webViewCacheDir.exists()) {
                FileUtils.deleteFile(webViewCacheDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("AlterInfoActivity", "webView 缓存文件删除失败")
        }
    }
    companion object {
        private const val TAG = "H5BaseJsApi"
    }
}
