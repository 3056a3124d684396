/*
 * Creates, shows and cancels notifications through the system NotificationManager and keeps no
 * state of its own. A caller first gets a builder from createBuilder, which registers the channel
 * on API 26 and above and mirrors the channel's settings onto the builder for older versions. The
 * caller then builds it and passes the result to showNotification with an id. That same id later
 * removes it through cancelNotification, while cancelAllNotifications clears everything this app
 * posted.
 */
package com.privera.kingergarten.common.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

/**
 * 通知工具类
 */
object NotificationHelper {
    /**创建通道*/
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(context: Context, channel: NotificationChannelSpec) {
        val notificationChannel = NotificationChannel(channel.channelId, channel.name, channel.importance)
        notificationChannel.description = channel.description
        notificationChannel.vibrationPattern = channel.vibrate
        // A null sound falls back to the system default notification sound, keeping the channel's
        // own audio attributes; createBuilder applies the same fallback for older versions.
        notificationChannel.setSound(channel.sound ?: Settings.System.DEFAULT_NOTIFICATION_URI,
            notificationChannel.audioAttributes)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(notificationChannel)
    }

    private fun getLowVersionPriority(channel: NotificationChannelSpec): Int{
            // Maps channel importance onto the pre-API 26 priority. IMPORTANCE_DEFAULT,
            // IMPORTANCE_MAX, IMPORTANCE_NONE and any other value give PRIORITY_DEFAULT.
            return when (channel.importance) {
                NotificationManager.IMPORTANCE_HIGH -> {
                    NotificationCompat.PRIORITY_HIGH
                }
                NotificationManager.IMPORTANCE_MIN -> {
                    NotificationCompat.PRIORITY_MIN
                }
                NotificationManager.IMPORTANCE_LOW -> {
                    NotificationCompat.PRIORITY_LOW
                }
                else -> {
                    NotificationCompat.PRIORITY_DEFAULT
                }
            }
    }

    /**关闭通知栏*/
    fun cancelNotification(context: Context, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(id)
    }

    /**关闭所有通知栏*/
    fun cancelAllNotifications(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }


    /**
     * 创建建造者
     *
     * @param context   上下文
     * @param title     通知标题
     * @param text      通知正文
     * @param intent    动作意图
     * @return NotificationCompat.Builder
     */
    fun createBuilder(
        context: Context,
        channel: NotificationChannelSpec,
        title: CharSequence? = null,
        text: CharSequence? = null,
        intent: Intent? = null
    ): NotificationCompat.Builder {
        // On API 26 and above the channel must exist before the notification is posted, so it is
        // created here on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, channel)
        }

        // setOnlyAlertOnce means that posting again with the same id updates the notification
        // without repeating sound or vibration.
        val builder = NotificationCompat.Builder(context, channel.channelId)
            .setPriority(getLowVersionPriority(channel))
            .setVisibility(channel.lockScreenVisibility)
            .setVibrate(channel.vibrate)
            .setSound(channel.sound ?: Settings.System.DEFAULT_NOTIFICATION_URI)
            .setOnlyAlertOnce(true)


        // TextUtils.isEmpty is true for both null and empty text, so either case leaves the title
        // unset.
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title)
        }

        if (!TextUtils.isEmpty(text)) {
            builder.setContentText(text)
        }

        if (null != intent) {
            // Tapping sends intent as a broadcast. The request code is fixed at 1000, so intents
            // that match by filterEquals share one PendingIntent, and FLAG_UPDATE_CURRENT replaces
            // its extras with those of the latest call.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    1000,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

            builder.setContentIntent(pendingIntent).setAutoCancel(true)
            // High-importance channels also get a full-screen intent, with highPriority set to
            // false.
            if (NotificationManager.IMPORTANCE_HIGH == channel.importance) {
                builder.setFullScreenIntent(pendingIntent, false)
            }
        }

        return builder
    }

    /**
     * Posting with an id that is already shown replaces that notification.
     */
    fun showNotification(context: Context, id: Int, notification: Notification?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, notification)
    }

}
