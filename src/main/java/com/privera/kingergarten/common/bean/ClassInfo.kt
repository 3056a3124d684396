/*
 * Holds one class record with its ids, name, invite code and school year, plus a nested Grade and
 * several Any-typed fields whose shape the code leaves open.
 */
package com.privera.kingergarten.common.bean

data class ClassInfo(
    val allotFreeLiveTeacherIdList: Any,
    val allotFreeLiveTeacherIds: Any,
    val createTime: String,
    val crestUrl: Any,
    val del: Boolean,
    val grade: Grade,
    val gradeId: Int,
    val id: Int,
    val inviteCode: String,
    val name: String,
    val nameList: Any,
    val num: String,
    val remark: String,
    val schoolId: Int,
    val schoolYear: String
) : CommonBean() {
    /**
     * Overrides the generated data-class text so that String fields print inside single quotes,
     * while the Any, Int and Boolean fields print bare.
     */
    override fun toString(): String {
        return "ClassInfo(allotFreeLiveTeacherIdList=$allotFreeLiveTeacherIdList, allotFreeLiveTeacherIds=$allotFreeLiveTeacherIds, createTime='$createTime', crestUrl=$crestUrl, del=$del, grade=$grade, gradeId=$gradeId, id=$id, inviteCode='$inviteCode', name='$name', nameList=$nameList, num='$num', remark='$remark', schoolId=$schoolId, schoolYear='$schoolYear')"
    }
}
