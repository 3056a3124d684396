package com.privera.kingergarten.common.view.webView

/**
 * 统一返回
 */
interface ResultCallback<T> {

    /**
     * 返回统一的返回数据
     * @param retValue 返回数据
     */
    fun onResult(retValue: T)
}
