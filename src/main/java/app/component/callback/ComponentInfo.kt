/*
 * Contract for a component's title, name, route path, key, resource bean and optional context
 * callbacks.
 */
package app.component.callback

import com.privera.kingergarten.framework.bean.ComponentResBean

interface ComponentInfo {

    fun getTitle() : String

    fun getCallback() : ContextListener?

    fun getContextCallback() : ContextCallback?

    fun getPath() : String?

    fun getKey() : String?

    fun getResBean() : ComponentResBean?

    fun getName() : String
}
