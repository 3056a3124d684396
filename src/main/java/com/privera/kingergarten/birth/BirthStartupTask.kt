/*
 * Receives the attached Context for the birth module and does nothing with it.
 */
package com.privera.kingergarten.birth

import android.content.Context
import app.component.callback.ContextCallback

class BirthStartupTask : ContextCallback {
    override fun onContextAttached(context: Context) {
    }
}
