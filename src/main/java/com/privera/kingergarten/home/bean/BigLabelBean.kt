/*
 * Holds a label's title with its baby id and its own id, plus two mutable flags that both start as
 * false.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BigLabelBean(
        val babyId: Int,
        val id: Int,
        val title: String,
        //数据是否是第一天添加
        var isFirst: Boolean = false,
        //数据标签类型
        var isCommon: Boolean = false,
) : CommonBean() {
    /**
     * Lists every field by name except isCommon, and quotes the title.
     */
    override fun toString(): String {
        return "BigLabelBean(babyId=$babyId, id=$id, title='$title', isFirst=$isFirst)"
    }
}
