/*
 * A ContextCallback whose onContextAttached ignores the context and does nothing.
 */
package com.privera.kingergarten.login

import android.content.Context

import app.component.callback.ContextCallback

class LoginContextInitializer : ContextCallback {
    override fun onContextAttached(context: Context) {
    }
}
