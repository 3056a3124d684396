/*
 * Holds the add-baby form as observable strings, with nickname starting as "" and relation as
 * "妈妈". The name, title and avatarUrl getters return nickname, birthday and avatar themselves, so
 * writes through either name land in one field.
 */
package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 添加宝宝
 *
 */
class ChildrenViewModel : BaseViewModel() {

    val nickname = StringObservableField("") //昵称
    val birthday = StringObservableField()
    val childGender = StringObservableField()
    val relation = StringObservableField("妈妈")
    val avatar = StringObservableField()

    // The names the binding reads.
    val name get() = nickname
    val title get() = birthday
    val avatarUrl get() = avatar

}
