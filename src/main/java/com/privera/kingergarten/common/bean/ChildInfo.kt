/*
 * Describes a child's enrolment: school, class, graduation state, invite code and VIP payment
 * flag, all non-null. Equality, hashing and the printed form are written by hand over the same
 * fifteen properties. Only payVip can change after construction, and changing it changes both
 * equals and hashCode.
 */
package com.privera.kingergarten.common.bean

data class ChildInfo(
    val birthDate: String,
    val className: String,
    val graduation: Boolean,
    val graduationStr: String,
    val headImgUrl: String,
    val id: Int,
    val inviteCode: String,
    val name: String,
    val nickName: String,
    var payVip: Boolean,
    val schoolId: Int,
    val schoolName: String,
    val sexStr: String,
    val studentId: Int,
    val classAndGradeId: Int,
) : CommonBean() {
    override fun toString(): String {
        return "ChildInfo(birthDate='$birthDate', className='$className', graduation=$graduation, graduationStr='$graduationStr', headImgUrl='$headImgUrl', id=$id, inviteCode='$inviteCode', name='$name', nickName='$nickName', payVip=$payVip, schoolId=$schoolId, schoolName='$schoolName', sexStr='$sexStr', studentId=$studentId, classAndGradeId=$classAndGradeId)"
    }

    /**
     * Compares all fifteen properties; none is nullable, so no null branch is needed, and no state
     * inherited from CommonBean takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildInfo) return false

        if (birthDate != other.birthDate) return false
        if (className != other.className) return false
        if (graduation != other.graduation) return false
        if (graduationStr != other.graduationStr) return false
        if (headImgUrl != other.headImgUrl) return false
        if (id != other.id) return false
        if (inviteCode != other.inviteCode) return false
        if (name != other.name) return false
        if (nickName != other.nickName) return false
        if (payVip != other.payVip) return false
        if (schoolId != other.schoolId) return false
        if (schoolName != other.schoolName) return false
        if (sexStr != other.sexStr) return false
        if (studentId != other.studentId) return false
        if (classAndGradeId != other.classAndGradeId) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold in declaration order. Booleans count as 1 or 0, so if
     * result is 10 before graduation, true gives 31*10+1 = 311 and false gives 310. Int fields
     * such as studentId are added directly after the multiply.
     */
    override fun hashCode(): Int {
        var result = birthDate.hashCode()
        result = 31 * result + className.hashCode()
        result = 31 * result + (if (graduation) 1 else 0)
        result = 31 * result + graduationStr.hashCode()
        result = 31 * result + headImgUrl.hashCode()
        result = 31 * result + id
        result = 31 * result + inviteCode.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nickName.hashCode()
        // Since payVip is mutable and hashed, an instance must be removed from any hash-based
        // collection before payVip changes and re-added afterwards, or lookups miss it.
        result = 31 * result + (if (payVip) 1 else 0)
        result = 31 * result + schoolId
        result = 31 * result + schoolName.hashCode()
        result = 31 * result + sexStr.hashCode()
        result = 31 * result + studentId
        result = 31 * result + classAndGradeId
        return result
    }
}
