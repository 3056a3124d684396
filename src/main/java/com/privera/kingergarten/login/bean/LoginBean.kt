/*
 * Holds the mobile number and password sent for login.
 */
package com.privera.kingergarten.login.bean

import com.privera.kingergarten.common.bean.CommonBean

data class LoginBean (
    val mobile: String,
    val pwd: String
): CommonBean()
