/*
 * Carries one record of eighteen read-only values, mostly user_ fields alongside ids, flags and
 * visit data, as a data class on CommonBean with its own text form.
 */
package com.privera.kingergarten.common.bean

data class UserArr(
    val babyId: Int,
    val delFlag: Int,
    val id: Int,
    val jurisdiction: String,
    val relationship: String,
    val userId: Int,
    val user_asyncArea: String,
    val user_city: String,
    val user_district: String,
    val user_haveChild: Boolean,
    val user_headImgUrl: String,
    val user_integral: Int,
    val user_mobile: String,
    val user_nickName: String,
    val user_sex: Int,
    val user_userType: Int,
    val visitNum: Int,
    val visitTime: String
):CommonBean() {

    /**
     * Builds the ClassName(field=value) text from all eighteen constructor values in order, with
     * String fields in single quotes and numbers and the Boolean bare, so id 5 and visitTime 10:00
     * print as id=5 and visitTime='10:00'.
     */
    override fun toString(): String {
        return "UserArr(babyId=$babyId, delFlag=$delFlag, id=$id, jurisdiction='$jurisdiction', " +
                "relationship='$relationship', userId=$userId, user_asyncArea='$user_asyncArea', " +
                "user_city='$user_city', user_district='$user_district', user_haveChild=$user_haveChild, " +
                "user_headImgUrl='$user_headImgUrl', user_integral=$user_integral, user_mobile='$user_mobile', " +
                "user_nickName='$user_nickName', user_sex=$user_sex, user_userType=$user_userType, " +
                "visitNum=$visitNum, visitTime='$visitTime')"
    }
}
