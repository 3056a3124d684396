/*
 * Lets code expecting a no-argument function get an activity's default ViewModel factory, which is
 * read fresh on each call.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
