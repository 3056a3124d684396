/*
 * Holds one vaccine record's observable fields and a radio-group listener that writes the chosen
 * status text into state.
 */
package com.privera.kingergarten.home.viewmodel.state

import android.widget.RadioGroup
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.home.R

/****
 * 疫苗接种
 *
 */
class VaccinesViewModel : BaseViewModel() {

    val state = StringObservableField()
    val name = StringObservableField()
    val inoculationDate = StringObservableField()
    val info = StringObservableField()
    val notInoculated = BooleanObservableField()

    // The detail screen reads them as calls.
    fun state() = state
    fun name() = name
    fun inoculationDate() = inoculationDate
    fun info() = info
    fun notInoculated() = notInoculated

    // 单选组监听
    var onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        if (checkedId == R.id.vaccines_radio_unprotected) {
            // Only the two listed radio ids change state; any other id, such as the -1 a cleared
            // group reports, leaves it as it was, and notInoculated is never set here.
            state.set("未接种")
        } else if (checkedId == R.id.vaccines_radio_inoculated) {
            state.set("已接种")
        }

    }
}
