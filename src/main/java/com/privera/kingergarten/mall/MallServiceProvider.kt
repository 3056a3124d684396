package com.privera.kingergarten.mall

import httpclient.ServiceLocator

/**
 * 获取商城模块 Retrofit Service 的便捷入口，
 * 返回 [MallService] 实例，通过延迟初始化保证只创建一次。
 */
object MallServiceProvider {
    @get:JvmName("service")
    val service: MallService by lazy { ServiceLocator.get(MallService::class.java) }

    fun getService(): MallService = service
}
