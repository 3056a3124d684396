/*
 * Keeps observable profile state for one baby entry: counts, names, birthday, gender, avatar
 * address, remark, a selected item and an enabled flag. No method links these fields.
 */
package com.privera.kingergarten.campus.viewmodel.state

import androidx.databinding.ObservableField
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class StarBabyViewModel : BaseViewModel() {
    var voteCount: IntObservableField = IntObservableField()

    var ageMonths: IntObservableField = IntObservableField()

    var babyName: StringObservableField = StringObservableField()

    /**
     * This is a plain androidx ObservableField typed as Any, so any code that reads it must cast
     * the value.
     */
    var selectedItem: ObservableField<Any> = ObservableField()

    var birthday: StringObservableField = StringObservableField()

    var gender: StringObservableField = StringObservableField()

    var nickname: StringObservableField = StringObservableField("")

    var avatarUrl: StringObservableField = StringObservableField()

    var remark: StringObservableField = StringObservableField("")

    /**
     * Starts as true, so the entry is enabled by default.
     */
    var enabled: BooleanObservableField = BooleanObservableField(true)

}
