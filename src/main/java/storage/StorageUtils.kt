package storage

import android.content.Context
import java.io.File

/** The app's own folders: its internal cache, and its files (external when mounted, else internal). */
object StorageUtils {
    @JvmStatic
    fun getAppCacheDir(context: Context): File = context.cacheDir

    @JvmStatic
    fun getDirPath(context: Context): String = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}
