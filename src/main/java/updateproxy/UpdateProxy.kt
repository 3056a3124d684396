/*
 * Routes the update flow's events to up to three optional targets, and implements both
 * UpdateListener and UpdateCallback so one object can be handed to the runner for every event.
 * Check and offer events go to the listener. Download progress, completion and errors go to the
 * update callback. A failed check also goes to the restart handler. A target that was never set
 * simply drops its events, and a setter takes effect from the next event on.
 */
package updateproxy

import com.privera.kingergarten.update.base.UpdateListener
import com.privera.kingergarten.update.base.RestartHandler
import com.privera.kingergarten.update.base.UpdateCallback
import com.privera.kingergarten.update.model.Update
import java.io.File

/**
 * A builder's dispatcher: hands each callback of a run to the listener, the download progress to
 * the update callback, and a failed check to the restart handler.
 */
class UpdateProxy : UpdateListener, UpdateCallback {
    private var listener: UpdateListener? = null
    private var updateCallback: UpdateCallback? = null
    private var restartHandler: RestartHandler? = null

    fun setListener(listener: UpdateListener?) {
        this.listener = listener
    }

    fun setUpdateCallback(callback: UpdateCallback?) {
        updateCallback = callback
    }

    fun setRestartHandler(handler: RestartHandler) {
        restartHandler = handler
    }

    override fun onCheckStart() {
        listener?.onCheckStart()
    }

    /**
     * The listener hears the error first, then the restart handler gets the same throwable.
     */
    override fun onError(t: Throwable) {
        listener?.onError(t)
        restartHandler?.onCheckError(t)
    }

    override fun onNewVersion(update: Update) {
        listener?.onNewVersion(update)
    }

    override fun onNoUpdate() {
        listener?.onNoUpdate()
    }

    override fun onDownloadStart() {
        listener?.onDownloadStart()
    }

    override fun onUpdateShow(update: Update) {
        listener?.onUpdateShow(update)
    }

    override fun onDownloadProgress(current: Long, total: Long) {
        updateCallback?.onDownloadProgress(current, total)
    }

    override fun onDownloadComplete(file: File) {
        updateCallback?.onDownloadComplete(file)
    }

    override fun onDownloadError(t: Throwable) {
        updateCallback?.onDownloadError(t)
    }
}
