/*
 * Carries the result of a list load to the UI: success or an error message, refresh or load more,
 * the empty flags, and the items.
 */
package com.privera.kingergarten.common.network.statecallback

data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",             // 错误消息
    val isRefresh: Boolean = false,          // 是否刷新
    val isEmpty: Boolean = false,            // 列表是否为空
    val hasMore: Boolean = false,            // 列表是否还有更多数据
    val isFirstEmpty: Boolean = false,       // 首页为空页面
    val data: T? = null,
    val listData: MutableList<T> = mutableListOf(),
)
