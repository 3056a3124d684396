/*
 * Stores the current page index and the story text as observable state; the class adds nothing
 * beyond these two fields.
 */
package com.privera.kingergarten.campus.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class StoryViewModel: BaseViewModel() {
    var pageIndex: IntObservableField = IntObservableField()

    var storyText: StringObservableField = StringObservableField()
}
