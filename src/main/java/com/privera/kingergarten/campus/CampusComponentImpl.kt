/*
 * Describes the campus component to the component framework: its title, display name, icon
 * resources, path and route key, plus context callbacks that do nothing.
 */
package com.privera.kingergarten.campus

import com.privera.kingergarten.framework.bean.ComponentResBean
import app.component.callback.ComponentInfo
import app.component.callback.ContextCallback
import app.component.callback.ContextListener

class CampusComponentImpl : ComponentInfo {
    /**
     * Each call returns a new no-op listener instance.
     */
    override fun getCallback(): ContextListener? {
        return CampusNoopComponentInitializer()
    }

    override fun getContextCallback(): ContextCallback? {
        return CampusNoopInitializer()
    }


    private var resBean: ComponentResBean? = null

    /**
     * Returns the stored field without filling in a default, so the result is null until
     * getResBean or setResBean sets it.
     */
    fun getResBean2(): ComponentResBean? {
        return resBean
    }

    fun setResBean(resBean: ComponentResBean?) {
        this.resBean = resBean
    }

    override fun getTitle(): String {
        return "campus"
    }

    override fun getName(): String {
        return "校园"
    }

    /**
     * Builds the default label and two drawables on the first call and caches them. After
     * setResBean(null), the default is rebuilt on the next call.
     */
    override fun getResBean(): ComponentResBean? {
        if (resBean == null) {
            resBean = ComponentResBean("校园", R.drawable.campus_icon, R.drawable.un_campus_icon)
        }
        return resBean
    }

    override fun getPath(): String? {
        return "launcher"
    }

    override fun getKey(): String? {
        return "/campus/CampusEntranceFragment"
    }
}
