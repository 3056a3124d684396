/*
 * Registers the launch screen as a component with fixed name and title, null key, path and
 * resource bean, and no-op context callbacks.
 */
package com.privera.kingergarten.launch

import com.privera.kingergarten.framework.bean.ComponentResBean
import app.component.callback.ComponentInfo
import app.component.callback.ContextCallback
import app.component.callback.ContextListener

internal class LaunchComponentImpl : ComponentInfo {
    override fun getKey(): String? = null
    /**
     * Returned as is; getTitle gives a different, Latin-script string.
     */
    override fun getName(): String = "欢迎"
    override fun getTitle(): String = "launcher"
    override fun getPath(): String? = null
    /**
     * A new no-op instance is built on every call, as with getCallback below.
     */
    override fun getContextCallback(): ContextCallback? = LaunchNoOpInitializer()
    override fun getCallback(): ContextListener? = LaunchNoOpHandler()
    override fun getResBean(): ComponentResBean? = null
}
