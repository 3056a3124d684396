/*
 * Immutable record of three strings (name, seq and time) that VaccinesAddBean holds in its
 * children list.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class VaccinesAddBeanItem(
        val name: String,
        val seq: String,
        val time: String
) :
        CommonBean() {
    override fun toString(): String {
        return "VaccinesAddBeanItem(name='$name', seq='$seq', time='$time')"
    }
}
