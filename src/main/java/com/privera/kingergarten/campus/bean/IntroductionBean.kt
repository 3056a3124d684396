/*
 * Holds a school introduction entry, with its title, content and slideshow image path, as an
 * immutable data class of eight properties.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean

data class IntroductionBean(
        val createId   ://创建人
        Int,
        val createName ://创建人名
        String,
        val createTime ://创建时间
        String,
        val description:// 内容
        String,
        val id:// 标识
        Int,
        val schoolId:// 学校
        Int,
        val slideshow:// 轮播图路径
        String,
        val title:// 标题
        String
)
    : CommonBean() {
    override fun toString(): String {
        // The hand-written toString quotes each String field, slideshow included, and leaves the
        // three Int fields unquoted.
        return "IntroductionBean(createId=$createId, createName='$createName', createTime='$createTime', description='$description', id=$id, schoolId=$schoolId, slideshow='$slideshow', title='$title')"
    }
}
