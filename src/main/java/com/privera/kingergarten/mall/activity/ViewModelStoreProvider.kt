/*
 * Returns the activity's ViewModelStore, read each time it is invoked rather than captured at
 * construction.
 */
package com.privera.kingergarten.mall.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
