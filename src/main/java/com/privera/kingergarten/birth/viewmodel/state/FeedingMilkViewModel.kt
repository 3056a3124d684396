/*
 * Holds observable state for FeedingMilk: a preset title, a time fixed at construction, amount and
 * remark as text, and visibility starting as View.GONE so the section begins hidden.
 */
package com.privera.kingergarten.birth.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.DateUtils

class FeedingMilkViewModel : BaseViewModel(){
    val title = StringObservableField("母乳喂养")
    /**
     * Evaluated once per instance with a month, day, hour and minute pattern.
     */
    val time = StringObservableField(DateUtils.formatNow("MM月dd日 HH:mm"))
    val amount = StringObservableField()
    val remark = StringObservableField()
    val visibility = IntObservableField(View.GONE)
}
