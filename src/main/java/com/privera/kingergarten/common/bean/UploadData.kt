/*
 * Holds a name and url pair as an immutable data class on CommonBean.
 */
package com.privera.kingergarten.common.bean

data class UploadData(
    val name: String,
    val url: String

): CommonBean() {

    override fun toString(): String {
        return "UploadData(name='$name', url='$url')"
    }
}
