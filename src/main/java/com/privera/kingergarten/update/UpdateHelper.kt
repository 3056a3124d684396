package com.privera.kingergarten.update

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.common.dialog.UpdateDialog
import com.privera.kingergarten.update.base.DownloadNotifier
import com.privera.kingergarten.update.event.UpdateNoticeMainEvent
import com.privera.kingergarten.update.model.Update
import org.greenrobot.eventbus.EventBus
import updateproxy.UpdateProxyManager
import java.io.File

/**
 * Offers a new version in the update dialog and, when the user accepts, downloads it through the
 * builder with the progress in the dialog, then hands it to the installer.
 */
class UpdateHelper {

    interface UpdateCallback {
        /** The user accepted the update. */
        fun onUpdate()

        /** No update, or the user put it off. */
        fun cancel()
    }

    /**
     * [from] and [extra] are the caller's marks and are not read here. A forced update
     * (isAppForceUpdate 1) hides "next time".
     */
    fun handleUpdate(
        bean: UpdateBean?, dialog: UpdateDialog, activity: Activity, netType: Int,
        builder: UpdateBuilder, from: Int, extra: Any?, callback: UpdateCallback
    ) {
        if (bean == null || !bean.appNeedUpdate || bean.downloadUrl.isNullOrEmpty() || activity.isFinishing) {
            callback.cancel()
            return
        }
        val update = Update(bean.appVersion, bean.appVersionInfo, bean.downloadUrl, bean.isAppForceUpdate == 1)
        dialog.show()
        dialog.versionNameTextView?.text = "最新版本：${bean.appVersion ?: ""}"
        dialog.contentTextView?.text = bean.appVersionInfo
        if (update.isForced) dialog.nextLayout?.visibility = View.GONE
        if (netType != ConnectivityManager.TYPE_WIFI) {
            dialog.netStatusTextView?.visibility = View.VISIBLE
            dialog.netStatusTextView?.text = "当前为非WiFi网络，更新将消耗流量"
        }
        dialog.nextLayout?.setOnClickListener {
            dialog.dismiss()
            callback.cancel()
        }
        dialog.nowLayout?.setOnClickListener {
            callback.onUpdate()
            dialog.nowLayout?.isEnabled = false
            dialog.updateErrorTextView?.visibility = View.GONE
            builder.setDownloadNotifier(DialogProgress(dialog))
            EventBus.getDefault().post(UpdateNoticeMainEvent(bean, dialog, builder))
            UpdateProxyManager.getInstance()!!.download(update, builder)
        }
    }

    /** Shows a download's progress in the update dialog; it stays open for the install. */
    private class DialogProgress(private val dialog: UpdateDialog) : DownloadNotifier() {
        override fun create(update: Update, activity: Activity?) =
            object : com.privera.kingergarten.update.base.UpdateCallback {
                override fun onDownloadProgress(current: Long, total: Long) {
                    val percent = if (total > 0) (current * 100 / total).toInt() else 0
                    dialog.progressBar?.visibility = View.VISIBLE
                    dialog.progressBar?.progress = percent
                    dialog.progressTextView?.visibility = View.VISIBLE
                    dialog.progressTextView?.text = "$percent%"
                }

                override fun onDownloadComplete(file: File) {
                    dialog.progressBar?.progress = 100
                    dialog.progressTextView?.text = "100%"
                }

                override fun onDownloadError(t: Throwable) {
                    dialog.nowLayout?.isEnabled = true
                    dialog.updateErrorTextView?.visibility = View.VISIBLE
                    dialog.updateErrorTextView?.text = "下载失败，请重试"
                }
            }
    }

    companion object {
        @JvmStatic
        fun getInstance(): UpdateHelper = UpdateHolder.helper
    }
}
