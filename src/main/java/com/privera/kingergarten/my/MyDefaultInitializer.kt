/*
 * A context callback whose onContextAttached hook does nothing.
 */
package com.privera.kingergarten.my

import android.content.Context
import app.component.callback.ContextCallback

class MyDefaultInitializer : ContextCallback {
    override fun onContextAttached(context: Context) {
    }
}
