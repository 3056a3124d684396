/*
 * Holds observable fields for one followed item, three text fields and an int visibility flag.
 * Each extra name below returns the very same field object, so a write through any name reaches
 * every binding on that field.
 */
package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 关注项
 *
 */
class AttentionInfoViewModel : BaseViewModel() {

    val nickName = StringObservableField() //关注项标题
    val relationship = StringObservableField() //标题描述
    val headImg = StringObservableField() //标题额外信息
    val operationVisibility = IntObservableField() //标题后面数字


    // The names the bindings read.
    val title get() = nickName
    val petName get() = nickName
    val subtitle get() = relationship
    val relation get() = relationship
    val image get() = headImg
    val visibility get() = operationVisibility
}
