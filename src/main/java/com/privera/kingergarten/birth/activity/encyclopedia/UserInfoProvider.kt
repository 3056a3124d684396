/*
 * Returns the app-wide ViewModel's current user on each call, or null when none is held.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.bean.UserInfo

object UserInfoProvider : () -> UserInfo? {
    override fun invoke(): UserInfo? = AppProviders.getAppViewModel().userInfo.value
}
