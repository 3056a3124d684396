/*
 * Exposes one shared BirthApi instance, obtained from ServiceLocator the first time it is read.
 */
package com.privera.kingergarten.birth

import httpclient.ServiceLocator

object BirthApiHolder {
    val api: BirthApi by lazy {
        ServiceLocator.get(BirthApi::class.java)
    }
}
