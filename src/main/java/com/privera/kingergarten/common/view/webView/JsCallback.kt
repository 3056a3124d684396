package com.privera.kingergarten.common.view.webView

/**
 * Js 请求结果回调
 */
interface JsCallback<T>{
    /**
     * 成功回传
     */
    fun onSuccess(retValue: T?)

    /**
     * 失败回传
     */
    fun onFailure(value : T?)

    /**
     * 完成（可不用处理）
     */
    fun complete()
}
