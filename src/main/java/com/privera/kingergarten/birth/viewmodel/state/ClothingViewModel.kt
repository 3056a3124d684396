/*
 * Holds observable state for Clothing: a time fixed at construction, an amount starting at 0, a
 * checked flag starting true, a remark, and visibility starting as View.GONE.
 */
package com.privera.kingergarten.birth.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.DateUtils

class ClothingViewModel : BaseViewModel(){
    val time = StringObservableField(DateUtils.formatNow("MM月dd日 HH:mm"))
    val amount = IntObservableField(0)
    /**
     * Starts true, unlike the checked and selected flags in the other view models, which use the
     * default constructor.
     */
    val checked = BooleanObservableField(true)
    val remark = StringObservableField()
    val visibility = IntObservableField(View.GONE)
}
