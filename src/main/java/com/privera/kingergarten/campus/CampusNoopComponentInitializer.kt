/*
 * A context listener whose onContextBound callback does nothing.
 */
package com.privera.kingergarten.campus

import android.content.Context
import app.component.callback.ContextListener

class CampusNoopComponentInitializer : ContextListener {
    override fun onContextBound(context: Context) {
    }
}
