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

    /**
     * Starts unset and only gets text once one of the two radio buttons is checked.
     */
    val vaccineStatus = StringObservableField()
    val vaccineTitle = StringObservableField()
    val vaccineDate = StringObservableField()
    val vaccineNote = StringObservableField()
    val vaccineSelected = BooleanObservableField()

    // 单选组监听
    var onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        if (checkedId == R.id.vaccines_radio_unprotected) {
            // Only these two ids change the status. Any other id, such as -1 when the group is
            // cleared, keeps the previous text.
            vaccineStatus.set("未接种")
        } else if (checkedId == R.id.vaccines_radio_inoculated) {
            vaccineStatus.set("已接种")
        }

    }
}
