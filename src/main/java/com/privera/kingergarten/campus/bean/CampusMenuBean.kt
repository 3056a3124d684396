/*
 * Holds one immutable menu card with a name, an Int icon and a link URL.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CampusMenuBean(
    val id: Int,
    val cardName: String,
    val cardIcon: Int,
    val linkUrl: String
) : CommonBean() {
}
