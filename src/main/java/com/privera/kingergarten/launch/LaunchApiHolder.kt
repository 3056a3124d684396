package com.privera.kingergarten.launch

import network.ServiceLocator

/**
 * Created on first access to api, then reused for every later call.
 */
private val apiInstance: LaunchApi by lazy {
    ServiceLocator.create(LaunchApi::class.java)
}

val api: LaunchApi
    get() = apiInstance
