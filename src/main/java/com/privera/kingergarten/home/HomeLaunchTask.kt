/*
 * Context listener for the home module whose bound hook takes no action.
 */
package com.privera.kingergarten.home

import android.content.Context
import app.component.callback.ContextListener

class HomeLaunchTask : ContextListener {
    override fun onContextBound(context: Context) {
    }
}
