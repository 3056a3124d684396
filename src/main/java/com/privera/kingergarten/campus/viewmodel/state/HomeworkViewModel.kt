/*
 * Carries observable display state for one homework item: status, icon, deadline, content,
 * subject, title, teacher name, submitted count and remark. The class has no methods, so whatever
 * fills it sets each field on its own.
 */
package com.privera.kingergarten.campus.viewmodel.state

import com.privera.kingergarten.campus.R
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class HomeworkViewModel : BaseViewModel() {
    var status: IntObservableField = IntObservableField()

    /**
     * The icon defaults to the module's R.drawable.bottom_icon resource id until another id is
     * set.
     */
    var iconRes: IntObservableField = IntObservableField(R.drawable.bottom_icon)

    var deadline: StringObservableField = StringObservableField()

    var content: StringObservableField = StringObservableField()

    var subject: StringObservableField = StringObservableField()

    var title: StringObservableField = StringObservableField()

    var teacherName: StringObservableField = StringObservableField()
    var submittedCount: IntObservableField = IntObservableField()

    var remark: StringObservableField = StringObservableField()
}
