/*
 * Describes one notification channel as plain values. NotificationHelper.createBuilder uses it to
 * create the channel on API 26 and above and to set the matching builder fields on older versions.
 * Lock-screen visibility defaults to secret.
 */
package com.privera.kingergarten.common.utils

import android.app.Notification
import android.net.Uri

/**
 * @see NotificationManager
 */
data class NotificationChannelSpec (
    /** 通知渠道ID */
    val channelId: String,
    /** 通知渠道名称 */
    val name: CharSequence,
    /** 通知级别 */
    val importance: Int,
    /** 通知渠道描述 */
    val description: String? = null,
    /** 锁屏显示通知权限 */
    val lockScreenVisibility: Int = Notification.VISIBILITY_SECRET,
    /** 通知震动规律 */
    val vibrate: LongArray? = null,
    /** 通知声音 */
    val sound: Uri? = null,
) {


    /**
     * The default output would print vibrate as an array reference, so contentToString is used to
     * list its values instead.
     */
    override fun toString(): String {
        return "Channel(channelId=$channelId, name=$name, importance=$importance, description=$description, lockScreenVisibility=$lockScreenVisibility, vibrate=${vibrate?.contentToString()}, sound=$sound)"
    }
}
