package crash

import android.app.Application
import com.privera.kingergarten.framework.logger.Logger

/**
 * Logs an uncaught exception through Logger, then hands it to the handler that was there before.
 */
object CrashHandler : Thread.UncaughtExceptionHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @JvmStatic
    fun init(application: Application) {
        if (defaultHandler == null && Thread.getDefaultUncaughtExceptionHandler() !== this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Logger.error("CrashHandler", e, "uncaught in ${t.name}")
        defaultHandler?.uncaughtException(t, e)
    }
}
