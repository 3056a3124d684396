/*
 * Holds the editable profile form as observable fields that a data-bound screen reads and writes.
 * With no methods here, validation and saving happen outside this class.
 */
package com.privera.kingergarten.login.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * None of the fields gets an initial value, so each one starts at its observable type's default
 * value.
 */
class AlterInfoViewModel : BaseViewModel() {

    /**
     * 保存是否启用
     */
    var saveEnabled: BooleanObservableField = BooleanObservableField()

    /**
     * 昵称
     */
    var nickname: StringObservableField = StringObservableField()

    /**
     * 手机号
     */
    var phone: StringObservableField = StringObservableField()

    /**
     * 地址展示
     */
    var address: StringObservableField = StringObservableField()

    /**
     * 生日
     */
    var birthday: StringObservableField = StringObservableField()

    /**
     * 性别
     */
    var gender: StringObservableField = StringObservableField()

    /**
     * 头像 url
     */
    var avatarUrl: StringObservableField = StringObservableField()
}
