/*
 * Holds one campus urgent notice as an immutable data class; its nine constructor properties drive
 * the generated equals, hashCode and copy, while toString is written by hand.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CampusUrgentBean(
        val createId       ://创建人ID
        Int,
        val createName     ://创建人
        String,
        val createTime     ://创建时间
        String,
        val del            ://是否删除
        Boolean,
        val description    ://内容
        String,
        val id             ://标识
        Int,
        val releaseTime    ://发布时间
        String,
        val schoolId       ://学校ID
        Int,
        val title          ://标题
        String

) : CommonBean() {
    override fun toString(): String {
        // Strings print inside single quotes, while the Int fields and the del flag print bare, as
        // in del=false.
        return "CampusUrgentBean(createId=$createId, createName='$createName', createTime='$createTime', del=$del, description='$description', id=$id, releaseTime='$releaseTime', schoolId=$schoolId, title='$title')"
    }
}
