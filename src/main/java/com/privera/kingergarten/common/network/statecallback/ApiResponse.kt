package com.privera.kingergarten.common.network.statecallback

import state.ApiResponse2

data class ApiResponse<T>(
    val statusCode: String,
    val message: String,
    val data: T
) : ApiResponse2<T>() {
    override fun getResponseData(): T = data
    override fun getResponseMsg(): String = message
    override fun getResponseCode(): String = statusCode
    /**
     * Codes are compared as strings, and only "301" makes isLogin true.
     */
    override fun isLogin(): Boolean = statusCode == "301"
    override fun isSuccess(): Boolean = statusCode == "200"
}
