/*
 * Holds observable state for AssistFood: visibility starting as View.GONE, a preset time, empty
 * content and a note.
 */
package com.privera.kingergarten.birth.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.DateUtils

class AssistFoodViewModel : BaseViewModel(){
    val visibility = IntObservableField(View.GONE)
    /**
     * Evaluated once at construction, so the time stays at that moment until something sets it.
     */
    val time = StringObservableField(DateUtils.formatNow("MM月dd日 HH:mm"))
    val content = StringObservableField("")
    val note = StringObservableField()
}
