/*
 * Holds one logistics tracking entry; only time and date are var, so its data-class equality can
 * change after construction.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 物流数据。
 */
data class LogisticsBean(
    val areaCode: String?,
    val areaName: String?,
    val context: String,
    val ftime: String,
    val status: String,
    var time: String,
    var date: String,
) : CommonBean() {

    override fun toString(): String {
        // Every property except date appears in this text.
        return "LogisticsBean(areaCode=$areaCode, areaName=$areaName, context='$context', " +
            "ftime='$ftime', status='$status', time='$time')"
    }
}
