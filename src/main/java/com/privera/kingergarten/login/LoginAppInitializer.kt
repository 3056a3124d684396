/*
 * A ContextListener whose onContextBound ignores the context and does nothing.
 */
package com.privera.kingergarten.login

import android.content.Context

import app.component.callback.ContextListener

class LoginAppInitializer : ContextListener {
    override fun onContextBound(context: Context) {
    }
}
