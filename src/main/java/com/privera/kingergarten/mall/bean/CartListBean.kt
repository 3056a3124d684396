/*
 * Splits cart rows into lists named true and false, backtick-escaped as Kotlin keywords.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CartListBean(
    val `false`: List<CartBean>,
    val `true`: List<CartBean>
) : CommonBean()
