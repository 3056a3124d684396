/*
 * Keeps password-reset form state as observable fields: phone, verification code, the new password
 * twice, and the send-code button's label and enabled flag.
 */
package com.privera.kingergarten.login.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * The send button starts enabled with the label 获取验证码. Nothing in this class changes these two
 * fields.
 */
class ForgetViewModel : BaseViewModel() {


    /**
     * 手机号
     */
    var phone: StringObservableField = StringObservableField()

    /**
     * 验证码
     */
    var code: StringObservableField = StringObservableField()

    /**
     * 验证码按钮文字
     */
    var sendCodeText: StringObservableField = StringObservableField("获取验证码")

    /**
     * 验证码按钮是否可用
     */
    var sendEnabled: BooleanObservableField = BooleanObservableField(true)

    /**
     * 新密码
     */
    var password: StringObservableField = StringObservableField()

    /**
     * 确认新密码
     */
    var confirmPassword: StringObservableField = StringObservableField()

}
