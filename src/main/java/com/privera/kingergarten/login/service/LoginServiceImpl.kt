/*
 * Opens the login module's screens on behalf of other code through ARouter. The class is
 * registered as the service at "/login/service". Each open method builds a route to one login
 * activity, attaches any extras the screen reads and navigates. No state is kept between calls.
 */
package com.privera.kingergarten.login.service

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.login.api.ILoginService
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/login/service")
class LoginServiceImpl : ILoginService {

    /**
     * Left empty, since the class has no state to set up when ARouter creates it.
     */
    override fun init(context: Context?) {
    }


    /**
     * The flag travels as the "login_back_flag" string extra, which LoginActivity reads back under
     * that key.
     */
    override fun openLoginWithBackFlag(login_back_flag: String?) {
        ARouter.getInstance()
            .build("/login/LoginActivity")
            .withString("login_back_flag", login_back_flag)
            .navigation()
    }

    override fun openLoginFromWhere(login_from_where: String?){
        ARouter.getInstance()
            .build("/login/LoginActivity")
            .withString("login_from_where", login_from_where)
            .navigation()
    }

    override fun openSettingActivity() {
        ARouter.getInstance()
            .build("/login/SettingsActivity")
            .navigation()
   }

    override fun openAlterInfo() {
        ARouter.getInstance()
            .build("/login/AlterInfoActivity")
            .navigation()
    }
    /**
     * The user info arrives as a JSON string and is parsed into a UserInfo before navigation, so
     * the screen gets a serializable object and not raw JSON. A null string is parsed as "".
     */
    override fun openAlterInfo(userInfo: String?,isEnable: Boolean) {
        ARouter.getInstance()
            .build("/login/AlterInfoActivity")
            .withSerializable("alter_userInfo", JsonUtils.getInstance().jsonToObj(userInfo ?:"", UserInfo::class.java))
            .withBoolean("alter_is_enable", isEnable)
            .navigation()
    }

}
