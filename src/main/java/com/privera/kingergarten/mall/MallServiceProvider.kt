@file:JvmName("MallServiceProvider")

package com.privera.kingergarten.mall

import network.ServiceLocator

/**
 * Default lazy is synchronized, so the service is looked up once and then shared.
 */
private val serviceLazy = lazy { ServiceLocator.get(MallService::class.java) }

/**
 * 获取商城模块 Retrofit Service 的便捷入口，
 * 返回 [MallService] 实例，通过延迟初始化保证只创建一次。
 */
fun getService(): MallService = serviceLazy.value
