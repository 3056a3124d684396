/*
 * Clears web-related data in two independent stages. The first stage empties WebView storage and
 * deletes two WebView databases by name. The second stage deletes two app-private directories.
 * Each stage catches and logs its own exception, so a failure in the first stage still lets the
 * second one run.
 */
@file:JvmName("CacheCleaner")

package com.privera.kingergarten.login.activity

import android.content.Context
import android.webkit.WebStorage
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.FileUtils
import java.io.File

fun clearAllCache(context: Context) {
    try {
        WebStorage.getInstance().deleteAllData()
        // 删除 WebView 数据库
        context.deleteDatabase("webview.db")
        // 删除 WebView 缓存数据库
        context.deleteDatabase("webviewCache.db")
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.info("SettingActivity","webview缓存数据库删除失败")
    }
    // getDir creates the directory if it is missing, so the exists checks below normally pass.
    // Both directories come from the app context, not from the context argument.
    val appCacheDir = File(AppProviders.getAppContext().getDir("cache", Context.MODE_PRIVATE).path)
    val webViewCacheDir = File(AppProviders.getAppContext().getDir("db", Context.MODE_PRIVATE).path)
    Logger.info("SettingActivity", "appCacheDir path = $appCacheDir")
    Logger.info("SettingActivity", "webViewCacheDir path = $webViewCacheDir")

    try {
        appCacheDir.let {
            if (it.exists()) {
                FileUtils.deleteFile(it.absolutePath)
            }
            // This check runs whether or not appCacheDir existed. If deleting the first directory
            // throws, this one is skipped.
            if (webViewCacheDir.exists()) {// 删除 WebView 缓存目录
                FileUtils.deleteFile(webViewCacheDir.absolutePath)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.info("SettingActivity", "webView 缓存文件删除失败")
    }
}
