/*
 * Pairs a named, selectable recipe category with a nullable list of ingredient type children.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean
import bean.IngredientTypeBean

data class BirthRecipeParentBean(
    val id: Int,
    val name: String,
    val children: List<IngredientTypeBean>?,
    var isSelected: Boolean
): CommonBean()
