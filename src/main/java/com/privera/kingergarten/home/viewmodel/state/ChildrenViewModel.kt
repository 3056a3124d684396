package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 添加宝宝
 *
 */
class ChildrenViewModel : BaseViewModel() {

    /**
     * The nickname starts as an empty string, not unset.
     */
    val childNickname = StringObservableField("") //昵称
    val childBirthday = StringObservableField()
    val childGender = StringObservableField()
    /**
     * The relation defaults to "妈妈" until another is chosen.
     */
    val childRelation = StringObservableField("妈妈")

}
