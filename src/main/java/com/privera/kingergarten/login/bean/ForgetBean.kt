/*
 * Carries a mobile number, SMS code and the new password entered twice.
 */
package com.privera.kingergarten.login.bean

import com.privera.kingergarten.common.bean.CommonBean

data class ForgetBean (
    val mobile : String,
    val smsCode : String,
    val pwd : String,
    val rePwd : String
) : CommonBean()
