/*
 * Exposes a single observable recipe count on a BaseViewModel, with no default value.
 */
package com.privera.kingergarten.campus.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class RecipeViewModel: BaseViewModel() {

    var recipeCount: IntObservableField = IntObservableField()
}
