/*
 * Formats messages with String.format and passes them to Logger under the UpdateLog tag, with
 * errors carrying their throwable; clearing enabled skips both formatting and output.
 */
package app.core

import com.privera.kingergarten.framework.logger.Logger

object UpdateLogger {
    const val TAG = "UpdateLog"
    var enabled = true

    fun log(message: String, vararg args: Any) {
        if (enabled) {
            val format = String.format(message, *args)
            Logger.log(TAG, format)
        }
    }

    fun logError(t: Throwable, message: String, vararg args: Any) {
        if (enabled) {
            val format = String.format(message, *args)
            Logger.error(TAG, format, t)
        }
    }
}
