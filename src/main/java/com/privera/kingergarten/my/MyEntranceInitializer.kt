/*
 * A context listener whose onContextBound hook does nothing at all.
 */
package com.privera.kingergarten.my

import android.content.Context
import app.component.callback.ContextListener

class MyEntranceInitializer : ContextListener {
    override fun onContextBound(context: Context) {
    }
}
