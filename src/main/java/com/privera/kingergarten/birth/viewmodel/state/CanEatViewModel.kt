/*
 * Holds observable state for CanEat: visibility starting as View.GONE, so the section is hidden
 * and takes no layout space, plus content, a selected flag and a remark.
 */
package com.privera.kingergarten.birth.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class CanEatViewModel : BaseViewModel(){
    val visibility = IntObservableField(View.GONE)
    val content = StringObservableField()
    val selected = BooleanObservableField()
    val remark = StringObservableField()
}
