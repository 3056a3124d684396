package com.privera.kingergarten.home

import com.privera.kingergarten.common.network.config.ApiConfig
import network.ServiceLocator

/**
 * HomeApi is created on the first getApi call and then reused. Kotlin's default lazy is
 * synchronized, so concurrent first calls share one instance.
 */
private val apiLazy = lazy { ServiceLocator.create(ApiConfig.baseUrl, HomeApi::class.java) }
fun getApi() = apiLazy.value
