/*
 * Holds one grade record; ClassInfo nests it, and CommonBean makes it Serializable along with its
 * parent.
 */
package com.privera.kingergarten.common.bean

data class Grade(
    val createTime: String,
    val del: Boolean,
    val gradeType: String,
    val id: Int,
    val name: String,
    val schoolId: Int
) : CommonBean() {
    /**
     * String fields print inside single quotes.
     */
    override fun toString(): String {
        return "Grade(createTime='$createTime', del=$del, gradeType='$gradeType', id=$id, name='$name', schoolId=$schoolId)"
    }
}
