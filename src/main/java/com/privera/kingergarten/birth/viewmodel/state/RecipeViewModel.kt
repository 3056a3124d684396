/*
 * Holds observable state for Recipe: a count, content, a checked flag and a remark built with
 * default starting values, and visibility starting as View.GONE so the section begins hidden.
 */
package com.privera.kingergarten.birth.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class RecipeViewModel : BaseViewModel(){
    val count= IntObservableField()
    val content = StringObservableField()
    val visibility = IntObservableField(View.GONE)
    val checked = BooleanObservableField()
    val remark = StringObservableField()
}
