/*
 * Provides the mall ContextListener, whose onContextBound callback does nothing.
 */
package com.privera.kingergarten.mall

import android.content.Context
import app.component.callback.ContextListener

class MallAttachCallback : ContextListener{
    override fun onContextBound(context: Context) {
    }
}
