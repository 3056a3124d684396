/*
 * Data class extending CommonBean that pairs a count and a mutable userCollect with a recipe.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BirthEatDetailBean(
    var userCollect: Int,
    val count: Int,
    val recipe: BirthCanEatListBean,
) : CommonBean() {

    /**
     * Prints only count and recipe; userCollect is left out.
     */
    override fun toString(): String {
        return "BirthEatDetailBean(count=$count, recipe=$recipe)"
    }
}
