/*
 * Wraps the server's status code, message and data, and exposes them through the ApiResponse2
 * properties.
 */
package com.privera.kingergarten.common.network.statecallback

import state.ApiResponse2

data class ApiResponse<T>(
    val statusCode: String,
    val message: String,
    val data: T
) : ApiResponse2<T>() {
    override val responseData: T get() = data
    override val responseMsg: String get() = message
    override val responseCode: String get() = statusCode
    /**
     * Status codes are compared as strings: "301" means the user must log in, and "200" means
     * success.
     */
    override val isLogin: Boolean get() = statusCode == "301"
    override val isSuccess: Boolean get() = statusCode == "200"
}
