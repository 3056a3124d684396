/*
 * Holds pregnancy form state, with identity defaulting to "妈妈" and pregnancyText to "". The
 * dateText and resultText getters return dueDate and pregnancyText themselves, so they share those
 * fields.
 */
package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 孕期信息
 *
 */
class PregnancyViewModel : BaseViewModel() {

    val identity = StringObservableField("妈妈")
    val pregnancyText = StringObservableField("")
    val dueDate = StringObservableField()

    // The names the binding reads.
    val dateText get() = dueDate
    val resultText get() = pregnancyText

}
