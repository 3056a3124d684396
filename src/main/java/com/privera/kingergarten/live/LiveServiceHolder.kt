/*
 * Resolves LiveService from ServiceLocator once, on first use, then returns that same instance.
 */
package com.privera.kingergarten.live

import httpclient.ServiceLocator

object LiveServiceHolder {
    private val serviceLazy = lazy { ServiceLocator.get(LiveService::class.java) }

    @JvmStatic
    fun getLiveService(): LiveService {
        return serviceLazy.value
    }
}
