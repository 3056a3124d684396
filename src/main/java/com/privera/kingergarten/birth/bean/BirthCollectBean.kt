/*
 * Immutable data class extending CommonBean that carries one collect record with six non-null
 * properties.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BirthCollectBean(
    val collectTime: String,
    val detail: String,
    val id: Int,
    val parentId: Int,
    val type: String,
    val userId: Int
) : CommonBean() {

    /**
     * Overrides the generated toString, printing every property.
     */
    override fun toString(): String {
        return "BirthCollectBeanItem(collectTime='$collectTime', detail='$detail', id=$id, parentId=$parentId, type='$type', userId=$userId)"
    }
}
