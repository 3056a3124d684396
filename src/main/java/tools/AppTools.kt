package tools

import android.app.Application

/**
 * Holds the Application for the shared tools (toasts, stores, sizes) that are called without a
 * Context. CommonApplication calls init first thing in onCreate.
 */
object AppTools {
    @JvmStatic
    lateinit var app: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        app = application
    }
}
