/*
 * Launches the system package installer for a downloaded APK through a content URI. It then posts
 * ApkInstallEvent as soon as the installer activity is started, before any installation result.
 */
package app.update

import android.content.Context
import android.content.Intent
import com.privera.kingergarten.common.event.ApkInstallEvent
import com.privera.kingergarten.update.base.InstallStrategy
import com.privera.kingergarten.update.model.Update
import com.privera.kingergarten.update.utils.UpdateInstallProvider
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Hands the package to the system installer through UpdateInstallProvider, then tells the screens
 * (ApkInstallEvent).
 */
class ApkInstallStrategy : InstallStrategy() {
    override fun install(context: Context, file: File, update: Update) {
        val uri = UpdateInstallProvider.toContentUri(file, UpdateInstallProvider.authority(context))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
        EventBus.getDefault().post(ApkInstallEvent())
    }
}
