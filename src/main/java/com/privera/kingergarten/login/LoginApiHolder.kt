package com.privera.kingergarten.login

import httpclient.ServiceLocator

/**
 * Built on the first read of service and reused afterwards; lazy is synchronized by default.
 */
object LoginApiHolder {
    private val serviceLazy = lazy { ServiceLocator.getService(LoginApi::class.java) }

    val service: LoginApi
        @JvmName("service") get() = serviceLazy.value

    // The getter form the view models call.
    fun getService(): LoginApi = service
}
