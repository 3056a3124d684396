/*
 * Receives the bound Context for the birth module and does nothing with it.
 */
package com.privera.kingergarten.birth

import android.content.Context
import app.component.callback.ContextListener

class BirthInitializer : ContextListener {
    override fun onContextBound(context: Context) {
    }
}
