/*
 * Context callback whose onContextAttached ignores the context and returns Unit.
 */
package com.privera.kingergarten.launch

import android.content.Context
import app.component.callback.ContextCallback

internal class LaunchNoOpInitializer : ContextCallback {
    override fun onContextAttached(context: Context) = Unit
}
