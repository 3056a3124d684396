/*
 * Keeps the search keyword and sort order for a food list as observable state, with no default
 * values and no logic.
 */
package com.privera.kingergarten.campus.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class FoodListViewModel: BaseViewModel() {
    var keyword: StringObservableField = StringObservableField()
    var sortOrder: IntObservableField = IntObservableField()
}
