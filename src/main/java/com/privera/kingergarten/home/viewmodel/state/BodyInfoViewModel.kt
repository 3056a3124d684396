/*
 * Holds one growth record's measurements and date as observable strings. The head and title
 * getters return headCircumference and date themselves, so each pair shares one field. bodyChest
 * is a separate field with no alias.
 */
package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 生长信息
 *
 */
class BodyInfoViewModel : BaseViewModel() {

    val height = StringObservableField()
    val weight = StringObservableField()
    val headCircumference = StringObservableField()
    val date = StringObservableField()

    // The names the binding reads.
    val head get() = headCircumference
    val title get() = date
    val bodyChest = StringObservableField()

}
