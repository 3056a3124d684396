/*
 * A paged response whose items arrive under the JSON key "list". isEmpty casts them to
 * MutableList, so T must be a list type.
 */
package com.privera.kingergarten.common.network.statecallback

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiPagerResponse<T>(
    @SerializedName("list")
    var datas: T,
    var pageCurrent: Int,
    var pageSize: Int,
    var total: Int,
    var pageCount: Int,
    var avgScore: Int
) : Serializable {
    fun hasMore(): Boolean {
        // For example, page 3 with a page count of 3 gives false.
        return pageCurrent < pageCount
    }

    fun isEmpty(): Boolean {
        return (datas as MutableList<*>).size == 0
    }
}
