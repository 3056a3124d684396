/*
 * Returns the fixed placeholder "未填写" for an empty string and any other string unchanged.
 */
package com.privera.kingergarten.home.activity

fun String.emptyToUnfilled(): String {
    return when {
        this.isEmpty() -> "未填写"
        else -> this
    }
}
