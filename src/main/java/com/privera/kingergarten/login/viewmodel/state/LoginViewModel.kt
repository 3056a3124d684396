/*
 * Holds login form input as observable fields: an account, a password and an integer login mode.
 */
package com.privera.kingergarten.login.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * loginType starts at IntObservableField's default value, and this class does not define what each
 * number means.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * 账号输入
     */
    var account: StringObservableField = StringObservableField()

    /**
     * 密码输入
     */
    var password: StringObservableField = StringObservableField()

    /**
     * 登录方式
     */
    var loginType: IntObservableField = IntObservableField()
}
