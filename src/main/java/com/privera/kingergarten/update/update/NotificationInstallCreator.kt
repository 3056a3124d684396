/*
 * Shows one notification for a downloaded package, and tapping it opens the system installer on a
 * content URI from UpdateInstallProvider. create makes the channel on Android O and later, builds
 * the view intent, wraps it in an immutable PendingIntent and posts it under a fixed ID. Because
 * the ID is fixed, each call replaces the notification before it. The only state kept is the
 * NotificationManager, fetched once from the application context.
 */
package com.privera.kingergarten.update.update

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.privera.kingergarten.framework.base.BaseApplication
import com.privera.kingergarten.update.base.BaseUpdateCreator
import com.privera.kingergarten.update.model.Update
import com.privera.kingergarten.update.utils.UpdateInstallProvider
import java.io.File

/** Tells of a downloaded package in the notification bar; tapping it opens the installer. */
class NotificationInstallCreator : BaseUpdateCreator() {
    /**
     * Null when the cast fails, and every use goes through ?., so in that case nothing is posted.
     */
    val notificationManager: NotificationManager? =
        BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    override fun create(update: Update, file: File, activity: Activity?) {
        val context = BaseApplication.getContext()
        // Channels exist only from API 26, and posting on those versions needs the channel to
        // exist first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(CHANNEL, "应用更新", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The read-permission flag lets the installer open the content URI, and NEW_TASK is needed
        // because the start comes from a notification rather than an activity.
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(
                UpdateInstallProvider.toContentUri(file, UpdateInstallProvider.authority(context)),
                "application/vnd.android.package-archive"
            )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("新版本 ${update.versionName ?: ""} 已下载")
            .setContentText("点击安装")
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, install, PendingIntent.FLAG_IMMUTABLE))
            .build()
        notificationManager?.notify(ID, notification)
    }

    companion object {
        private const val CHANNEL = "update"
        private const val ID = 0x7570
    }
}
