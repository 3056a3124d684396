/*
 * Holds registration input: mobile, password twice, a code and the haveChild flag.
 */
package com.privera.kingergarten.login.bean

import com.privera.kingergarten.common.bean.CommonBean

data class RegisterBean (
    val mobile : String,
    val pwd : String,
    val rePwd : String,
    val code : String,
    val haveChild : Boolean
) : CommonBean()
