package com.privera.kingergarten.live.bean

import com.privera.kingergarten.common.bean.CommonBean

import x3.b
import x3.c

/**
 * 在线用户信息
 */
@c
data class OnlineUserBean(
    @b(id = 4, name = "班级", width = 70) val classAndGradeName: String,
    val id: Int,
    @b(id = 3, name = "身份", width = 40) val identity: String,
    @b(id = 1, name = "姓名", width = 100) val name: String,
    val relationId: Int,
    val schoolId: Int,
    @b(id = 2, name = "性别", width = 30) val sexStr: String,
    val studentId: Int,
    val userId: Int
): CommonBean() {
    override fun toString(): String {
        return "OnlineUserBean(classAndGradeName='$classAndGradeName', id=$id, identity='$identity', name='$name', relationId=$relationId, schoolId=$schoolId, sexStr='$sexStr', studentId=$studentId, userId=$userId)"
    }
}
