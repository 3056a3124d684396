/*
 * One body measurement record for a baby, with head circumference, height and weight as doubles,
 * two time strings and three ids.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BodyInfoBean(
        val babyId: Int,
        var createTime: String,
        var recordTime: String,
        var headCircumference: Double,
        var height: Double,
        val id: Int,
        val userId: Int,
        var weight: Double
) : CommonBean() {
    /**
     * Spells out all eight fields by name and quotes the two time strings.
     */
    override fun toString(): String {
        return "BodyInfoBean(babyId=$babyId, createTime='$createTime', recordTime='$recordTime', headCircumference=$headCircumference, height=$height, id=$id, userId=$userId, weight=$weight)"
    }
}
