/*
 * Creates the CampusApi service from ServiceLocator on first use, then reuses that instance.
 */
package com.privera.kingergarten.campus

import httpclient.ServiceLocator

object CampusApiHolder {
    private val apiLazy = lazy { ServiceLocator.getService(CampusApi::class.java) }

    fun getApi(): CampusApi {
        return apiLazy.value
    }
}
