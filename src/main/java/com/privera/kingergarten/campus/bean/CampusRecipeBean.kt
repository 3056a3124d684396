/*
 * Holds one school recipe entry. createId and createTime are typed Any, so they take whatever
 * value the source supplies.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CampusRecipeBean(
        val createId: Any,
        val createName: String,
        val createTime: Any,
        val id: Int,
        val isUpdate: Boolean,
        val isUpdateStr: String,
        val name: String,
        val pictureUrl: String,
        val schoolId: Int
) : CommonBean() {
    /**
     * Quotes isUpdateStr and name but not pictureUrl.
     */
    override fun toString(): String {
        return "CampusRecipeBean(createId=$createId, createName=$createName, createTime=$createTime, id=$id, isUpdate=$isUpdate, isUpdateStr='$isUpdateStr', name='$name', pictureUrl=$pictureUrl, schoolId=$schoolId)"
    }

}
