/*
 * Throttles BaseQuickAdapter item and item-child clicks, with one shared timestamp per click kind
 * across every adapter.
 */
package com.privera.kingergarten.common.base.ext

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

// 所有列表共用的上次点击时间，用于点击防抖
var lastItemClickTime = 0L
var lastItemChildClickTime = 0L

fun BaseQuickAdapter<*, *>.onItemChildClickThrottled(interval: Long = 1000, action: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
    setOnItemChildClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        // Zero means no click yet, so the first click passes. With interval 1000, clicks at 5000,
        // 5600 and 6000 ms run, drop and run, because dropped clicks leave the timestamp
        // unchanged. As the timestamp is global, a click in another list within the interval is
        // also dropped.
        if (lastItemChildClickTime == 0L || now - lastItemChildClickTime >= interval) {
            lastItemChildClickTime = now
            action.invoke(adapter, view, position)
        }
    }
}
fun BaseQuickAdapter<*, *>.onItemClickThrottled(interval: Long = 1000, action: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
    setOnItemClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (lastItemClickTime == 0L || now - lastItemClickTime >= interval) {
            lastItemClickTime = now
            action.invoke(adapter, view, position)
        }
    }
}
