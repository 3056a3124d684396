/*
 * Immutable record with a name, info text, an optional num and an optional list of
 * VaccinesAddBeanItem children, built on CommonBean.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class VaccinesAddBean(
        val children: List<VaccinesAddBeanItem>?,
        val info: String,
        val name: String,
        val num: String?
) :
        CommonBean() {
    /**
     * A null num prints as 'null' inside quotes, while a null children list prints bare.
     */
    override fun toString(): String {
        return "VaccinesAddBean(children=$children, info='$info', name='$name', num='$num')"
    }
}
