/*
 * Holds one immutable homework record for a class, with its creator, release time, homework type
 * id and school id, and extends CommonBean.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CampusHomeworkBean(
    val classAndGradeId: Int,
    val classAndGradeName: String,
    val createId: Int,
    val createName: String,
    val createTime: String,
    val description: String,
    val headUrl: String,
    val id: Int,
    val releaseTime: String,
    val schoolHomeworkTypeId: Int,
    val schoolId: Int,
    val title: String
):CommonBean() {
    override fun toString(): String {
        // Prints all twelve fields in declaration order and quotes only the Strings, so a value
        // shows as title='Draw' next to id=7.
        return "CampusHomeworkBean(classAndGradeId=$classAndGradeId, classAndGradeName='$classAndGradeName', createId=$createId, createName='$createName', createTime='$createTime', description='$description', headUrl='$headUrl', id=$id, releaseTime='$releaseTime', schoolHomeworkTypeId=$schoolHomeworkTypeId, schoolId=$schoolId, title='$title')"
    }
}
