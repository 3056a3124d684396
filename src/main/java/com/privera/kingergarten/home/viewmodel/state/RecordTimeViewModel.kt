package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.TimeUtil

class RecordTimeViewModel : BaseViewModel() {

    /**
     * This holds a list position, so it must stay within that list's bounds.
     */
    var recordCount = IntObservableField() //选中项在列表中的位置
    var recordTitle = StringObservableField() //显示在Main上面的标题
    var recordFlagA = BooleanObservableField() //点选标记
    /**
     * Today's date as yyyy-MM-dd, taken once at construction. It keeps that value until set again,
     * even across midnight.
     */
    var recordDate = StringObservableField(TimeUtil.getCurrentTime("yyyy-MM-dd")) //日期
    var recordFlagB = BooleanObservableField() //点选标记
    var recordTime = StringObservableField() //时间间隔
    var recordFlagC = BooleanObservableField() //点选标记

}
