/*
 * Holds observable state for FeedRecord: visibility starts as View.GONE and the other nine fields
 * use default constructors, so any starting value comes from those field classes. Amount is text
 * while unit and quantity are integers.
 */
package com.privera.kingergarten.birth.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class FeedRecordViewModel : BaseViewModel(){
    val remark = StringObservableField()
    val visibility = IntObservableField(View.GONE)
    val amount = StringObservableField()
    val unit = IntObservableField()
    val method = StringObservableField()
    val quantity = IntObservableField()
    val note = StringObservableField()
    val flag = IntObservableField()
    val label = StringObservableField()
    val status = IntObservableField()
}
