package storage

import android.content.Context
import java.io.File

/** The app's own folders: external when mounted, else internal. */
object StorageUtils {
    @JvmStatic
    fun getAppCacheDir(context: Context): File = context.externalCacheDir ?: context.cacheDir

    @JvmStatic
    fun getDirPath(context: Context): String = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}
