/*
 * Listener notified with a Context when one is bound.
 */
package app.component.callback

import android.content.Context

interface ContextListener {
     fun onContextBound (context : Context)
}
