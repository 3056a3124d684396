/*
 * Holds one online user, annotated for SmartTable so that four fields become table columns. The
 * columns are ordered by their SmartColumn id (name, sex, identity, class), each with its header
 * text and width. The ids and the other unannotated fields stay out of the table.
 */
package com.privera.kingergarten.live.bean

import com.privera.kingergarten.common.bean.CommonBean

import com.bin.david.form.annotation.SmartColumn
import com.bin.david.form.annotation.SmartTable

/**
 * 在线用户信息
 */
@SmartTable
data class OnlineUserBean(
    @SmartColumn(id = 4, name = "班级", width = 70) val classAndGradeName: String,
    val id: Int,
    @SmartColumn(id = 3, name = "身份", width = 40) val identity: String,
    @SmartColumn(id = 1, name = "姓名", width = 100) val name: String,
    val relationId: Int,
    val schoolId: Int,
    @SmartColumn(id = 2, name = "性别", width = 30) val sexStr: String,
    val studentId: Int,
    val userId: Int
): CommonBean() {
    /**
     * Lists all nine fields, whether or not they appear as table columns.
     */
    override fun toString(): String {
        return "OnlineUserBean(classAndGradeName='$classAndGradeName', id=$id, identity='$identity', name='$name', relationId=$relationId, schoolId=$schoolId, sexStr='$sexStr', studentId=$studentId, userId=$userId)"
    }
}
