/*
 * Callback invoked with a Context once one is attached.
 */
package app.component.callback

import android.content.Context

interface ContextCallback {
     fun onContextAttached (context : Context)
}
