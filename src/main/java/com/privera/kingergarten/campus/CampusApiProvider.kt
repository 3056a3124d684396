package com.privera.kingergarten.campus

import network.ApiClient

// 延迟创建的校园接口实例
private val apiLazy = lazy { ApiClient.ServiceLocator.get(CampusApi2::class.java) }

/**
 * Created on first call, then shared; default lazy synchronizes creation.
 */
fun api(): CampusApi2 = apiLazy.value
