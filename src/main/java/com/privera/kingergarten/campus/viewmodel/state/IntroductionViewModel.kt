/*
 * Holds the two visibility flags and the two texts of an introduction screen as observable fields,
 * with no logic of its own.
 */
package com.privera.kingergarten.campus.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class IntroductionViewModel: BaseViewModel() {
    /**
     * The progress indicator starts visible and the empty view starts hidden, until code changes
     * these flags.
     */
    var progressVisibility: IntObservableField = IntObservableField(View.VISIBLE)

    var emptyVisibility: IntObservableField = IntObservableField(View.GONE)

    var introTitle: StringObservableField = StringObservableField()

    var introContent: StringObservableField = StringObservableField()
}
