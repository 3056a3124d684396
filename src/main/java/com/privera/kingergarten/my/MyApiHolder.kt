/*
 * Lazily gets the shared MyApiService from ServiceLocator on first use.
 */
package com.privera.kingergarten.my

import httpclient.ServiceLocator

val apiService: MyApiService by lazy { ServiceLocator.getService(MyApiService::class.java) }
