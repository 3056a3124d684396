/*
 * A broadcast receiver that turns connectivity-change broadcasts into NetworkStatus values on the
 * stateLiveData shared through NetworkStateManager. It posts only when availability differs from
 * the stored status, or when nothing is stored yet, so observers see transitions rather than
 * repeats.
 */
package com.privera.kingergarten.framework.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.privera.kingergarten.framework.utils.NetworkUtils

class NetworkStateReceive : BroadcastReceiver() {
    var firstReceive = true
    override fun onReceive(context: Context?, intent: Intent) {

        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {


            // The first connectivity broadcast this receiver instance gets only clears
            // firstReceive, so only later broadcasts can post a status.
            if (!firstReceive) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    val value = NetworkStateManager.getInstance().stateLiveData.value
                    // Example: with a stored status of true and the network now down, false is
                    // posted; if false is already stored, nothing is posted.
                    value?.run {
                        if (isSuccess) {
                            NetworkStateManager.getInstance().stateLiveData.value =
                                NetworkStatus(false)
                        }

                    } ?: let {
                        NetworkStateManager.getInstance().stateLiveData.value = NetworkStatus(false)
                    }
                } else {
                    val value = NetworkStateManager.getInstance().stateLiveData.value
                    value?.run {
                        if (!isSuccess) {
                            NetworkStateManager.getInstance().stateLiveData.value =
                                NetworkStatus(true)
                        }
                    } ?: let {
                        NetworkStateManager.getInstance().stateLiveData.value = NetworkStatus(true)
                    }
                }
            }
            firstReceive = false
        }
    }
}
