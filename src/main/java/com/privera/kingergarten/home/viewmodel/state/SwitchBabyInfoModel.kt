/*
 * Holds one baby's details for the switch-baby list as observable strings. nickName, age, date,
 * time and avatarUrl are getters over name, weight, birthDate, birthTime and avatar, so each pair
 * shares one field, and writing through either name updates both.
 */
package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 切换宝宝
 *
 */
class SwitchBabyInfoModel : BaseViewModel() {

    val name = StringObservableField()
    val birthDate = StringObservableField()
    val sex = StringObservableField()
    val switchHeight = StringObservableField()
    val weight = StringObservableField()
    val switchBloodType = StringObservableField()
    val switchHospital = StringObservableField()
    val birthTime = StringObservableField()
    val produceType = StringObservableField()
    val avatar = StringObservableField()

    // The names the binding reads.
    val nickName get() = name
    val age get() = weight
    val date get() = birthDate
    val time get() = birthTime
    val avatarUrl get() = avatar

}
