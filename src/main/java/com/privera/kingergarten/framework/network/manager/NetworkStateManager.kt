/*
 * Process-wide holder of the network status event stream; getInstance creates the single instance
 * under a lock on its first call and returns it afterwards.
 */
package com.privera.kingergarten.framework.network.manager

import com.privera.kingergarten.framework.base.callback.livedata.event.EventLiveData

class NetworkStateManager private constructor() {
    val stateLiveData = EventLiveData<NetworkStatus>()

    companion object {
        private val lazyInstance: Lazy<NetworkStateManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                NetworkStateManager()
            }

        fun getInstance() = lazyInstance.value
    }
}
