package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class RecordViewModel : BaseViewModel() {

    var recordSelected = BooleanObservableField() //当前测量模式
    /**
     * Minutes and times are integer counters, while start, end and duration are kept as display
     * text.
     */
    var recordMinutes = IntObservableField() //记录左侧时间
    var recordTimes = IntObservableField() // 记录右侧次数
    var recordStart = StringObservableField() //记录开始时间
    var recordEnd = StringObservableField() //记录结束时间
    /**
     * Starts as "00:00" so the timer text reads zero before any recording.
     */
    var recordDuration = StringObservableField("00:00") //计时记录

}
