/*
 * Holds one school record as an immutable data class on top of CommonBean. SchoolAdapter reads its
 * name, province, city and district, and the rest of the values are only carried along and printed
 * by toString.
 */
package com.privera.kingergarten.my.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * @desc : 学校实体类
 */
data class SchoolBean(
    val asyncArea: List<Int>,
    val cameraTime: String,
    val city: String,
    val createTime: String,
    val district: String,
    val eliteCutTime: String,
    val eliteSchool: Boolean,
    val gardenLeaderCount: Int,
    val givingVipDays: Int,
    val id: Int,
    val name: String,
    val oneVipDiscount: Double,
    val province: String,
    val pwd: String,
    val teacherCameraCount: Int,
    val twoVipDiscount: Double,
    val userName: String
): CommonBean() {

    /**
     * Prints every constructor field in declaration order, with string values in single quotes and
     * lists, numbers and booleans left unquoted.
     */
    override fun toString(): String {
        return "SchoolBean(asyncArea=$asyncArea, cameraTime='$cameraTime', city='$city', " +
                "createTime='$createTime', district='$district', eliteCutTime='$eliteCutTime', " +
                "eliteSchool=$eliteSchool, gardenLeaderCount=$gardenLeaderCount, givingVipDays=$givingVipDays, " +
                "id=$id, name='$name', oneVipDiscount=$oneVipDiscount, province='$province', pwd='$pwd', " +
                "teacherCameraCount=$teacherCameraCount, twoVipDiscount=$twoVipDiscount, userName='$userName')"
    }
}
