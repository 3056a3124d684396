/*
 * Kotlin's default lazy is synchronized, so concurrent first calls to getApi still build only one
 * instance.
 */
package com.privera.kingergarten.common

import httpclient.ServiceLocator

/**
 * 公共库共享的 [CommonApi] 实例，首次使用时创建。
 */
object CommonApiHolder {

    private val apiLazy = lazy {
        ServiceLocator.create(CommonApi::class.java)
    }

    /**
     * CommonApi 实例。
     */
    fun getApi(): CommonApi = apiLazy.value
}
