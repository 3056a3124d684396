/*
 * Context callback for the home module whose attach hook takes no action.
 */
package com.privera.kingergarten.home

import android.content.Context
import app.component.callback.ContextCallback

class HomeInitTask : ContextCallback {
    override fun onContextAttached(context: Context) {
    }
}
