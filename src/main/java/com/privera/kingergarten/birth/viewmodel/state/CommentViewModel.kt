/*
 * Holds text content and a word-count label preset to "0/200"; nothing here updates the label when
 * content changes.
 */
package com.privera.kingergarten.birth.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class CommentViewModel : BaseViewModel(){

    val content = StringObservableField()
    val wordCount = StringObservableField("0/200")
}
