/*
 * Carries the fields of one circle entry update as a read-only data class extending CommonBean,
 * with integer ids and an untyped, nullable position.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CircleUpdateInfoBean(
    val id: Int,
    val userId: Int,
    val babyId: Int,
    val resourcePath: String,
    val resourceType: String,
    val time: Long,
    val info: String,
    val label: String,
    val showUser: String,
    val position: Any?,
    val recordTime: String,
    val createTime: String
) : CommonBean() {

    /**
     * Replaces the generated toString, quoting string fields and printing position as it stands.
     */
    override fun toString(): String {
        return "CircleUpdateInfoBean(id=$id, userId=$userId, babyId=$babyId, resourcePath='$resourcePath', resourceType='$resourceType', time=$time, info='$info', label='$label', showUser='$showUser', position=$position, recordTime='$recordTime', createTime='$createTime')"
    }
}
