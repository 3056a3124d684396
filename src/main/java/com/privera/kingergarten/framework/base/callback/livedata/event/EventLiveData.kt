package com.privera.kingergarten.framework.base.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Single-shot event: an observer gets only values set after it started observing.
 * Null values are dropped unless [allowNull].
 */
class EventLiveData<T>(allowNull: Boolean = false) : UnPeekLiveData<T>() {
    init {
        isAllowNullValue = allowNull
    }

    fun observeInActivity(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    /** Bound to the fragment's view lifecycle. */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) =
        observe(fragment.viewLifecycleOwner, observer)

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
