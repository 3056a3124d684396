package com.privera.kingergarten.campus

import httpclient.ServiceLocator

object CampusApiProvider {
    /**
     * Created on first access, then shared; default lazy synchronizes creation.
     */
    val api: CampusApi2 by lazy { ServiceLocator.get(CampusApi2::class.java) }
}
