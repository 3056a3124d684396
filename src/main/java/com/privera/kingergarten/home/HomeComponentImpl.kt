/*
 * Describes the home module to the component framework through a fixed title, path, key and
 * display name. Each callback request returns a new HomeLaunchTask or HomeInitTask instance.
 * getResBean builds its ComponentResBean from the label and two drawables on first use and returns
 * that same cached object on every later call.
 */
package com.privera.kingergarten.home

import com.privera.kingergarten.framework.bean.ComponentResBean
import app.component.callback.ComponentInfo
import app.component.callback.ContextCallback
import app.component.callback.ContextListener

class HomeComponentImpl : ComponentInfo {

    var componentRes: ComponentResBean? = null

    override fun getTitle(): String {
        return "home"
    }

    override fun getPath(): String? {
        return "launcher"
    }

    override fun getKey(): String? {
        return "/home/HomeEntranceFragment"
    }

    override fun getName(): String {
        return "家园"
    }

    override fun getCallback(): ContextListener? {
        return HomeLaunchTask()
    }

    override fun getContextCallback(): ContextCallback? {
        return HomeInitTask()
    }

    override fun getResBean(): ComponentResBean? {
        if (componentRes == null) {
            componentRes = ComponentResBean(
                "家园",
                R.drawable.home_icon,
                R.drawable.un_home_icon
            )
        }
        return componentRes
    }
}
