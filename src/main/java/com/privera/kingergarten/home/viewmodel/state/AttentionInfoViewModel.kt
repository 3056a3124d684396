package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 关注项
 *
 */
class AttentionInfoViewModel : BaseViewModel() {

    /**
     * Plain data-binding holders. Nothing here checks or derives values, so callers must set each
     * field.
     */
    val attentionTitle = StringObservableField() //关注项标题
    val attentionDesc = StringObservableField() //标题描述
    val attentionExtra = StringObservableField() //标题额外信息
    val attentionCount = IntObservableField() //标题后面数字

}
