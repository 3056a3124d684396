/*
 * Holds observable state for Sleep: a time fixed at construction with a month, day, hour and
 * minute pattern, a note, a duration kept as text, and hidden visibility.
 */
package com.privera.kingergarten.birth.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.DateUtils

class SleepViewModel : BaseViewModel() {
    val time = StringObservableField(DateUtils.formatNow("MM月dd日 HH:mm"))
    val note = StringObservableField()
    val duration = StringObservableField()
    val visibility = IntObservableField(View.GONE)
}
