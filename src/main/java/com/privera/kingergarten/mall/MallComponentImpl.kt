/*
 * Describes the mall module to the component framework: two callbacks, a lazily built resource
 * bean with a name and icons, and fixed title, path and route key strings.
 */
package com.privera.kingergarten.mall

import app.component.callback.ComponentInfo
import app.component.callback.ContextCallback
import app.component.callback.ContextListener
import com.privera.kingergarten.framework.bean.ComponentResBean

class MallComponentImpl : ComponentInfo {

    var componentBean: ComponentResBean? = null

    /**
     * Each call returns a new instance rather than a cached one.
     */
    override fun getCallback(): ContextListener? {
        return MallAttachCallback()
    }

    override fun getContextCallback(): ContextCallback? {
        return MallLaunchCallback()
    }

    /** 模块资源（名称、选中、未选中图标），首次调用时创建 */
    override fun getResBean(): ComponentResBean? {
        // The bean is built on the first call. Because componentBean is a public var, clearing it
        // makes the next call build a fresh bean.
        if (componentBean == null) {
            componentBean = ComponentResBean(
                "商城",
                R.drawable.mall_icon,
                R.drawable.un_mall_icon,
            )
        }
        return componentBean
    }

    override fun getTitle(): String {
        return "mall"
    }

    override fun getPath(): String? {
        return "launcher"
    }

    /** Fragment 入口路由 */
    override fun getKey(): String? {
        return "/mall/MallEntranceFragment"
    }

    /** 模块名称（与资源中的名称一致） */
    override fun getName(): String {
        return "商城"
    }
}
