/*
 * Holds the observable text and visibility state of a live screen, each field starting at a fixed
 * value or at its type's default. The getters below return the same field objects as above, so a
 * layout bound to an alias and code writing the original field share one value.
 */
package com.privera.kingergarten.live.viewmodel.state

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class LiveViewModel : BaseViewModel() {

    var headline = StringObservableField()

    var inputText = StringObservableField("")

    var memberButtonText = StringObservableField("成为会员")

    // 可见性（0：显示，4：隐藏，8：移除）
    var loadingVisibility = IntObservableField(VISIBLE)
    var emptyVisibility = IntObservableField(INVISIBLE)
    var errorMessage = StringObservableField()

    var progressVisibility = IntObservableField(VISIBLE)
    var closeVisibility = IntObservableField(GONE)

    var joinVisibility = IntObservableField()

    var banVisibility = IntObservableField()

    // The names activity_live binds, on the fields above.
    val webUrl get() = headline
    /**
     * The web view's visibility and the loading indicator's visibility are one field, which starts
     * VISIBLE.
     */
    val webVisibility get() = loadingVisibility
    val nameText get() = errorMessage
    val nameVisibility get() = emptyVisibility
    val titleText get() = inputText
    val hintVisibility get() = progressVisibility
    val subtitle get() = memberButtonText
    val ownerVisibility get() = closeVisibility
    val actionVisibility get() = joinVisibility
}
