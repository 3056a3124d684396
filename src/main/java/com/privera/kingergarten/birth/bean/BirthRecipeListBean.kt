/*
 * Holds one recipe summary with its creator, picture, title and count fields; every field is fixed
 * at construction except isCollect, which can change in place.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BirthRecipeListBean(
    val createId: Int,
    val createName: String,
    val createTime: String,
    val description: String,
    val id: Int,
    val name: String,
    val parentId: Int,
    val pictureUrl: String,
    val title: String,
    val num: Int,
    var isCollect: Boolean
): CommonBean(){
    /**
     * Replaces the generated data class output and names each constructor field by hand, so a
     * newly added field must be added here too.
     */
    override fun toString(): String {
        return "BirthRecipeListBean(createId=$createId, createName='$createName', createTime='$createTime', description='$description', id=$id, name='$name', parentId=$parentId, pictureUrl='$pictureUrl', title='$title', num='$num', isCollect=$isCollect)"
    }

}
