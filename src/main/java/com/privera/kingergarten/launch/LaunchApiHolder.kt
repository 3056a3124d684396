/*
 * Builds the LaunchApi once, lazily on first getApi call, then reuses it.
 */
package com.privera.kingergarten.launch

import httpclient.ServiceLocator

object LaunchApiHolder {
    private val apiInstance: LaunchApi by lazy {
        ServiceLocator.create(LaunchApi::class.java)
    }

    fun getApi(): LaunchApi = apiInstance
}
