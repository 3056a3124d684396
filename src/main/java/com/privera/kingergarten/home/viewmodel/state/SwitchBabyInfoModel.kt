package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 切换宝宝
 *
 */
class SwitchBabyInfoModel : BaseViewModel() {

    /**
     * Every field is text with no initial value. Height and weight are not parsed or range-checked
     * here.
     */
    val switchName = StringObservableField()
    val switchBirthday = StringObservableField()
    val switchGender = StringObservableField()
    val switchHeight = StringObservableField()
    val switchWeight = StringObservableField()
    val switchBloodType = StringObservableField()
    val switchHospital = StringObservableField()

}
