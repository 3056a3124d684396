/*
 * Collects the route path strings of the login module's screens and the key strings for
 * login-related extras, so every caller uses the same literals.
 */
package login.route

/**
 * Every path here shares the /login first segment.
 */
object LoginRouteConfig {
    /**
     * 登入的路由路径
     */
    const val loginActivityPath = "/login/LoginActivity"

    /**
     * 注册的路由路径
     */
    const val registerActivityPath = "/login/registerActivity"

    /**
     * 忘记密码的路由路径
     */
    const val forgetActivityPath = "/login/forgetActivity"

    /**
     * 修改个人信息的路由
     */
    const val alterInfoActivityPath = "/login/AlterInfoActivity"

    /**
     * 设置界面的路由
     */
    const val settingsActivityPath = "/login/SettingsActivity"

    /**
     * 修改密码界面路由
     */
    const val updatePwdActivityPath = "/login/UpdatePwdActivity"


    /**
     * 存储登入页面是来自哪里的key
     */
    const val loginFromWhereKey = "login_from_where"

    /**
     * 标识登入界面是否需要返回
     */
    const val loginBackFlagKey = "login_back_flag"

    /**
     * 修改的用户信息的key
     */
    const val alterUserInfoKey = "alter_userInfo"

    /**
     * 修改个人信息界面编辑框是否可以编辑的key
     */
    const val alterIsEnableKey = "alter_is_enable"

}
