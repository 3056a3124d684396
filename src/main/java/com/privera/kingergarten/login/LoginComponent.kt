/*
 * Describes the login module to the component framework: a fixed title and display name, a null
 * path, key and resource bean, and its two initializer callbacks.
 */
package com.privera.kingergarten.login

import app.component.callback.ComponentInfo
import app.component.callback.ContextCallback
import app.component.callback.ContextListener
import com.privera.kingergarten.framework.bean.ComponentResBean

class LoginComponent : ComponentInfo {
    override fun getTitle(): String {
        return "login"
    }

    override fun getPath(): String? {
        return null
    }

    override fun getKey(): String? {
        return null
    }

    override fun getName(): String {
        return "登录"
    }

    override fun getResBean(): ComponentResBean? {
        return null
    }

    /**
     * Each call returns a new instance rather than a shared one.
     */
    override fun getCallback(): ContextListener? {
        return LoginAppInitializer()
    }

    override fun getContextCallback(): ContextCallback? {
        return LoginContextInitializer()
    }
}
