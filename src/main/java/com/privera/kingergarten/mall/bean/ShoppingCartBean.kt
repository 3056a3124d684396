/*
 * Holds one shopping-cart row: product fields fixed at construction, plus a mutable checked flag
 * that starts false and a mutable item count.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

data class ShoppingCartBean(
    val id: Int,
    val imgUrl: String,
    val shoppingName: String,
    val desc: String,
    val price: Double,
    var isChecked: Boolean = false,
    var count: Int
) : CommonBean() {
    override fun toString(): String {
        return "ShoppingCartBean(id=$id, imgUrl='$imgUrl', shoppingName='$shoppingName', desc='$desc', price=$price, isChecked=$isChecked, count=$count)"
    }
}
