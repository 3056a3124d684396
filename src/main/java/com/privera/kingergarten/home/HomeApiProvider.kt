/*
 * Holds one HomeApi, built by ServiceLocator against ApiConfig.baseUrl on the first getApi call
 * and reused afterwards.
 */
package com.privera.kingergarten.home

import com.privera.kingergarten.common.network.config.ApiConfig
import httpclient.ServiceLocator

object HomeApiProvider {
    private val apiLazy = lazy { ServiceLocator.create(ApiConfig.baseUrl, HomeApi::class.java) }
    fun getApi(): HomeApi = apiLazy.value
}
