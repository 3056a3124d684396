/*
 * Provides the mall ContextCallback, whose onContextAttached callback does nothing.
 */
package com.privera.kingergarten.mall

import android.content.Context
import app.component.callback.ContextCallback

class MallLaunchCallback :ContextCallback {
    override fun onContextAttached(context: Context) {
    }
}
