/*
 * Exposes one observable urgent count on a BaseViewModel, created with no default value.
 */
package com.privera.kingergarten.campus.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class UrgentViewModel : BaseViewModel() {
    var urgentCount: IntObservableField = IntObservableField()
}
