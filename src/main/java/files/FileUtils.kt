package files

import android.content.Context
import java.io.File

object FileUtils {
    /**
     * A folder under the app's external files (internal when none), removed with the app and by
     * "clear data"; made if missing. Ends with a separator.
     */
    @JvmStatic
    fun getExternalClearAbleFilePath(context: Context, subDir: String): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, subDir)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }
}
