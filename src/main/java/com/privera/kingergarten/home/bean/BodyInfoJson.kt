/*
 * Carries the same eight fields as BodyInfoBean, but names head circumference in snake case as
 * head_circumference.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BodyInfoJson(
        val babyId: Int,
        var createTime: String,
        var recordTime: String,
        var head_circumference: Double,
        var height: Double,
        val id: Int,
        val userId: Int,
        var weight: Double
) : CommonBean() {
    /**
     * Prints every field by name and quotes the time strings, in the same layout as BodyInfoBean.
     */
    override fun toString(): String {
        return "BodyInfoJson(babyId=$babyId, createTime='$createTime', recordTime='$recordTime', head_circumference=$head_circumference, height=$height, id=$id, userId=$userId, weight=$weight)"
    }
}
