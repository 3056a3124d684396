package com.privera.kingergarten.login

import network.service.ServiceLocator

/**
 * Built on the first read of service and reused afterwards; lazy is synchronized by default.
 */
private val serviceLazy = lazy { ServiceLocator.getService(LoginApi::class.java) }

val service: LoginApi
    get() = serviceLazy.value
