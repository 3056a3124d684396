package app.permission.checker

import android.content.Context
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/** Which of the asked permissions the app does not hold yet. */
object PermissionChecker {
    fun filterUnauthorized(context: Context, vararg permissions: String): Array<String> =
        permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
}
