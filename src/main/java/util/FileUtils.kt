package util

import android.content.Context
import java.io.File

object FileUtils {
    /** A folder under the app's external files (internal when none), made if missing. */
    @JvmStatic
    fun getDir(context: Context, name: String): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, name).apply { mkdirs() }

    @JvmStatic
    fun getDirPath(context: Context, name: String): String = getDir(context, name).absolutePath
}
