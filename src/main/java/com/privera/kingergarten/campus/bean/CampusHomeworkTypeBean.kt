/*
 * Holds a homework type for a multi-type list, with a mutable name and a choose flag that defaults
 * to false.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType comes from MultiItemEntity, where the list adapter reads it to pick the row layout; it
 * defaults to 0.
 */
data class CampusHomeworkTypeBean(
    val createTime: String,
    val id: Int,
    val isUpdate: Boolean,
    var name: String,
    val schoolId: Int,
    var choose: Boolean = false,
    override var itemType: Int =0
):CommonBean(),
    MultiItemEntity {
    // choose and itemType are left out of the text form
    override fun toString(): String {
        return "CampusHomeworkTypeBean(createTime='$createTime', id=$id, isUpdate=$isUpdate, name='$name', schoolId=$schoolId)"
    }
}
