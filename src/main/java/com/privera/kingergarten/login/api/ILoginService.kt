package com.privera.kingergarten.login.api

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The login module's service (`/login/service`): opens its screens for the other modules.
 */
interface ILoginService : IProvider {
    fun openLoginWithBackFlag(login_back_flag: String?)

    fun openLoginFromWhere(login_from_where: String?)

    fun openSettingActivity()

    fun openAlterInfo()

    /** [userInfo] is a UserInfo as JSON; [isEnable] allows editing. */
    fun openAlterInfo(userInfo: String?, isEnable: Boolean)
}
