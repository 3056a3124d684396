/*
 * Data class extending CommonBean that carries one food record; endTime is its only nullable
 * property.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BirthFoodRecordBean(
    val endTime: String?,
    val foodName: String,
    val id: Int,
    val isDung: String,
    val nurseType: String,
    val remarks: String,
    val startTime: String,
    val type: String,
    val userId: Int
) : CommonBean() {

    /**
     * endTime is unquoted, so a null end time prints as endTime=null.
     */
    override fun toString(): String {
        return "BirthFoodRecordBean(endTime=$endTime, foodName='$foodName', id=$id, isDung='$isDung', nurseType='$nurseType', remarks='$remarks', startTime='$startTime', type='$type', userId=$userId)"
    }
}
