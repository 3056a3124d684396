/*
 * Mutable network availability flag, true when available, defaulting to true.
 */
package com.privera.kingergarten.framework.network.manager

class NetworkStatus(
    var isSuccess: Boolean = true
)
