/*
 * Holds three time choices, a filming time, the current date and a custom time, each with its own
 * selected flag, plus one int visibility flag. The alias getters return those same var fields, so
 * after a field is reassigned they hand out the new object.
 */
package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.TimeUtil

class RecordTimeViewModel : BaseViewModel() {

    var filmingVisibility = IntObservableField() //选中项在列表中的位置
    var filmingTime = StringObservableField() //显示在Main上面的标题
    var filmingSelected = BooleanObservableField() //点选标记
    /**
     * Set once at construction to the yyyy-MM-dd date from TimeUtil; it does not follow the clock
     * afterwards.
     */
    var currentTime = StringObservableField(TimeUtil.getCurrentTime("yyyy-MM-dd")) //日期
    var currentSelected = BooleanObservableField() //点选标记
    var customTime = StringObservableField() //时间间隔
    var customSelected = BooleanObservableField() //点选标记


    // The names the binding reads.
    val visibilityFlag get() = filmingVisibility
    val label get() = filmingTime
    val subtitle get() = currentTime
    val footer get() = customTime
    val enabled1 get() = customSelected
    val enabled2 get() = filmingSelected
    val enabled3 get() = currentSelected
}
