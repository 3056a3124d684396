package com.privera.kingergarten.framework.bean

/**
 * A module's bottom-tab entry: title and its selected / unselected icons.
 */
data class ComponentResBean(val title: String, val selectedIcon: Int, val unselectedIcon: Int)
