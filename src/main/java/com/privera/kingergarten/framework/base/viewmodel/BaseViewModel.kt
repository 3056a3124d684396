package com.privera.kingergarten.framework.base.viewmodel

import androidx.lifecycle.ViewModel
import com.privera.kingergarten.framework.base.callback.livedata.event.EventLiveData

/**
 * Base view model. Requests started with a loading dialog post to [showDialog] / [dismissDialog];
 * the base screens observe both for their own view model.
 */
open class BaseViewModel : ViewModel() {
    val showDialog = EventLiveData<String>()
    val dismissDialog = EventLiveData<Boolean>()
}
