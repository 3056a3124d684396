package com.privera.kingergarten.login.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * 修改密码 ViewModel
 */
class UpdatePwdViewModel : BaseViewModel() {

    /**
     * 旧密码
     */
    var oldPassword: StringObservableField = StringObservableField()

    /**
     * 新密码
     */
    var newPassword: StringObservableField = StringObservableField()

    /**
     * 确认新密码
     */
    var confirmPassword: StringObservableField = StringObservableField()
}
