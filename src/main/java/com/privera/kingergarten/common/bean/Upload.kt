/*
 * Wraps a list of UploadData results with a status code and an optional message.
 */
package com.privera.kingergarten.common.bean

data class Upload(
    val data: List<UploadData>,
    val message: Any?,
    val statusCode: Int
) : CommonBean() {
    /**
     * The data field prints with backticks around its name.
     */
    override fun toString(): String {
        return "Upload(`data`=$data, message=$message, statusCode=$statusCode)"
    }
}
