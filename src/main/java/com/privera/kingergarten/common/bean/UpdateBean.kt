/*
 * Holds app update details; every field is mutable, and all are nullable except the two flags.
 */
package com.privera.kingergarten.common.bean

data class UpdateBean(
    var appNeedUpdate: Boolean,
    var appVersion: String?,
    var appVersionInfo: String?,
    var creatTime: String?,
    var downloadUrl: String?,
    var id: Int?,
    var isAppForceUpdate: Int,
    var userType: String?
) : CommonBean()
