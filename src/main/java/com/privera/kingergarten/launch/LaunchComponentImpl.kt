package com.privera.kingergarten.launch

import com.privera.kingergarten.framework.bean.ComponentResBean
import app.component.callback.ComponentInfo
import app.component.callback.ContextCallback
import app.component.callback.ContextListener

/**
 * Launch component entry with no key, path or resources; its callbacks do nothing.
 */
internal class LaunchComponentImpl : ComponentInfo {
    override val key: String? = null
    override val name: String = "欢迎"
    override val title: String = "launcher"
    override val path: String? = null
    /**
     * A new no-op instance is built on every read of this property, as with callback below.
     */
    override val contextCallback: ContextCallback?
        get() = LaunchNoOpInitializer()
    override val callback: ContextListener?
        get() = LaunchNoOpHandler()
    override val resBean: ComponentResBean? = null
}
