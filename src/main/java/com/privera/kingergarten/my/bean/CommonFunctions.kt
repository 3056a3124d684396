package com.privera.kingergarten.my.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * @desc : 常用功能实体类
 */
data class CommonFunctions(
    val img: Int,
    val name: String,
    val src: String,
    val linkUrl: String,
): CommonBean()
