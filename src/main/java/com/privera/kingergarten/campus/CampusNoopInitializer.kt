/*
 * A context callback whose onContextAttached callback ignores the context.
 */
package com.privera.kingergarten.campus

import android.content.Context
import app.component.callback.ContextCallback

class CampusNoopInitializer : ContextCallback {
    override fun onContextAttached(context: Context) {
    }
}
