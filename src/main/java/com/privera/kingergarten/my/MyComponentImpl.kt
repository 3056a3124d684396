/*
 * Describes the "my" component to the component framework: its route path, key, labels, two
 * initializer hooks and a tab resource bean built on first request.
 */
package com.privera.kingergarten.my

import app.component.callback.ComponentInfo
import app.component.callback.ContextCallback
import app.component.callback.ContextListener
import com.privera.kingergarten.framework.bean.ComponentResBean

class MyComponentImpl : ComponentInfo {
    /**
     * Each call creates a new initializer instance, and none is cached.
     */
    override fun getCallback(): ContextListener? {
        return MyEntranceInitializer()
    }

    override fun getContextCallback(): ContextCallback? {
        return MyDefaultInitializer()
    }

    override fun getPath(): String? {
        return "/my/MyEntranceFragment"
    }

    override fun getKey(): String? {
        return "launcher"
    }

    override fun getName(): String {
        return "我的"
    }

    override fun getTitle(): String {
        return "my"
    }

    /**
     * Holds the bean that getResBean builds on its first call. It is public and mutable, so a
     * value assigned from outside is returned as it is.
     */
    var componentRes: ComponentResBean? = null

    override fun getResBean(): ComponentResBean? {
        if (componentRes == null) {
            componentRes =
                ComponentResBean("我的", R.drawable.my_icon, R.drawable.un_my_icon)
        }
        return componentRes
    }
}
