/*
 * Schedules one retry per failed check on the main handler.
 */
package http

import app.core.MainHandler
import com.privera.kingergarten.update.base.RestartHandler
import updateproxy.UpdateProxyManager

/** Checks again [retryTime] ms after a failed check, while attached. */
class HttpRestartHandler : RestartHandler() {
    /**
     * One shared Runnable lets detach remove exactly this retry, and a detached handler starts
     * nothing.
     */
    private val retry = Runnable { builder?.let { UpdateProxyManager.getInstance()!!.start(it) } }

    override fun detach() {
        super.detach()
        MainHandler.getHandler()!!.removeCallbacks(retry)
    }

    override fun onCheckError(t: Throwable) {
        // A retryTime of 0 or less turns retries off.
        if (builder != null && retryTime > 0) MainHandler.getHandler()!!.postDelayed(retry, retryTime)
    }
}
