/*
 * Holds one immutable recipe entry with creator, school, parent id and picture fields, and extends
 * CommonBean so it can be passed as that type.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CampusFoodBean(
    val createId: Int,
    val createName: String,
    val createTime: String,
    val description: String,
    val id: Int,
    val name: String,
    val parentId: Int,
    val pictureUrl: String,
    val schoolId: Int,
    val schoolWeekRecipeTypeName: String
) :CommonBean(){
    override fun toString(): String {
        // Replaces the generated text form: String values are wrapped in single quotes and numbers
        // are not, e.g. name='Rice', id=3.
        return "CampusFoodBean(createId=$createId, createName='$createName', createTime='$createTime', description='$description', id=$id, name='$name', parentId=$parentId, pictureUrl='$pictureUrl', schoolId=$schoolId, schoolWeekRecipeTypeName='$schoolWeekRecipeTypeName')"
    }
}
