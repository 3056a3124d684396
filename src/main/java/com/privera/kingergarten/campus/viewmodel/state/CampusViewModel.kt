/*
 * Holds observable screen state for a campus page: three column counts, four text fields and an
 * empty-view visibility flag. The class adds these fields to BaseViewModel and has no methods of
 * its own.
 */
package com.privera.kingergarten.campus.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class CampusViewModel : BaseViewModel() {
    /**
     * All three column counts start at 4, each as its own field, so changing one leaves the other
     * two as they are.
     */
    var cardColumns: IntObservableField = IntObservableField(4)

    var listColumns: IntObservableField = IntObservableField(4)

    var gridColumns: IntObservableField = IntObservableField(4)

    var title: StringObservableField = StringObservableField("校园新生活")

    var subtitle: StringObservableField = StringObservableField()

    var description: StringObservableField = StringObservableField()

    var actionText: StringObservableField = StringObservableField()

    /**
     * Starts as View.GONE, so the empty view stays hidden until something sets this field to
     * View.VISIBLE.
     */
    var emptyViewVisibility: IntObservableField = IntObservableField(View.GONE)
}
