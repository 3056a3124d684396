/*
 * Describes the birth module to the component framework: fixed name, title, launcher key and route
 * path, an icon bean built once and cached, and a context listener and context callback object for
 * the framework to call.
 */
package com.privera.kingergarten.birth

import app.component.callback.ComponentInfo
import app.component.callback.ContextCallback
import app.component.callback.ContextListener
import com.privera.kingergarten.framework.bean.ComponentResBean

class BirthComponentImpl : ComponentInfo {
    override fun getName(): String {
        return "孕育"
    }

    override fun getTitle(): String {
        return "birth"
    }

    //启动模块key
    override fun getKey(): String? = "launcher"

    //路由地址格式为/lib/funName
    override fun getPath(): String? = "/birth/BirthEntranceFragment"

    /**
     * Stays null until the first getResBean call, then the same bean is returned to every later
     * caller.
     */
    private var resBean: ComponentResBean? = null
    override fun getResBean(): ComponentResBean? {
        if (resBean == null) {
            resBean = ComponentResBean("孕育", R.drawable.birth_icon, R.drawable.un_birth_icon)
        }
        return resBean
    }

    /**
     * Each call returns a new instance; both of these classes have empty bodies.
     */
    override fun getCallback(): ContextListener? = BirthInitializer()
    override fun getContextCallback(): ContextCallback? = BirthStartupTask()
}
