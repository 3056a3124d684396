/*
 * Holds registration form state as observable fields: phone, code, password and its confirmation,
 * the send-code button's label and enabled flag, and a selected index.
 */
package com.privera.kingergarten.login.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * selectedIndex starts at -1, which is below every zero-based position, so it marks that nothing
 * is chosen yet. The send button starts enabled with the label 发送验证码.
 */
class RegisterViewModel : BaseViewModel() {

    /**
     * 手机号
     */
    var phone: StringObservableField = StringObservableField()

    /**
     * 验证码
     */
    var code: StringObservableField = StringObservableField()

    /**
     * 发送验证码按钮文字
     */
    var sendCodeText: StringObservableField = StringObservableField("发送验证码")

    /**
     * 验证码按钮是否可用
     */
    var sendEnabled: BooleanObservableField = BooleanObservableField(true)

    /**
     * 密码输入
     */
    var password: StringObservableField = StringObservableField()

    /**
     * 确认密码
     */
    var confirmPassword: StringObservableField = StringObservableField()

    /**
     * 当前选中的 index，默认 -1
     */
    var selectedIndex: IntObservableField = IntObservableField(-1)
}
