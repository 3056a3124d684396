/*
 * Holds the data for one monitor entry, which MonitorAdapter lists by name and hands back on tap.
 * The identifiers and URLs are read-only, while the four wu/zao open and close strings can be
 * reassigned.
 */
package com.privera.kingergarten.live.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 监控数据
 */
data class MonitorBean(
    val id: Int,
    val liveId: String,
    val name: String,
    val url: Any,
    val viewUrl: String,
    var wuClose: String,
    var wuOpen: String,
    var zaoClose: String,
    var zaoOpen: String,
) : CommonBean() {
    /**
     * String fields are quoted, but url is typed Any and printed as it is.
     */
    override fun toString(): String {
        return "MonitorBean(id=$id, liveId='$liveId', name='$name', url=$url, viewUrl='$viewUrl', wuClose='$wuClose', wuOpen='$wuOpen', zaoClose='$zaoClose', zaoOpen='$zaoOpen')"
    }
}
