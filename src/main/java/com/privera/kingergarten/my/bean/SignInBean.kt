/*
 * Holds one daily sign-in response record, with its ids, sign time and two counts, and overrides
 * toString to list every field.
 */
package com.privera.kingergarten.my.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * @desc: 每日签到响应数据
 *
 */
data class SignInBean(
    val days: Int,
    val id: Int,
    val num: Int,
    val signTime: String,
    val userId: Int
) : CommonBean() {

    override fun toString(): String {
        return "SignInBean(days=$days, id=$id, num=$num, signTime='$signTime', userId=$userId)"
    }
}
