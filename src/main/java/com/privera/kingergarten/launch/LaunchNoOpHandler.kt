/*
 * Context listener whose onContextBound ignores the context and returns Unit.
 */
package com.privera.kingergarten.launch

import android.content.Context
import app.component.callback.ContextListener

internal class LaunchNoOpHandler : ContextListener {
    override fun onContextBound(context: Context) = Unit
}
