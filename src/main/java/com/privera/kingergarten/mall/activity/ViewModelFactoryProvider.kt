/*
 * Returns the activity's default ViewModel factory, read from the activity each time it is invoked
 * rather than at construction.
 */
package com.privera.kingergarten.mall.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
