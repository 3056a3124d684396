/*
 * Holds a lazily created Handler on the main looper, which setHandler can replace; after a null is
 * set, the next getHandler builds a fresh main-looper handler.
 */
package app.core

import android.app.Activity
import android.os.Handler
import android.os.Looper

object MainHandler{

    private var handler: Handler? = null


    fun getHandler(): Handler? {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        return handler
    }

    fun isActivityAlive(activity: Activity?) =
            activity != null && !activity.isFinishing

    /**
     * 可以在这里设置为local handler
     */
    fun setHandler(handler: Handler?) {
        this.handler = handler
    }
}
