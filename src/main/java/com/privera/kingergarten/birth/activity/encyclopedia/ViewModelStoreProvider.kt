/*
 * Exposes an activity's ViewModelStore as a no-argument function, which scopes ViewModels to that
 * activity.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
