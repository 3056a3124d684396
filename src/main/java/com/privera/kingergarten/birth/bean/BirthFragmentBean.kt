/*
 * Data class extending CommonBean holding src, title and router, with the generated toString.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BirthFragmentBean(
    val src: Int,
    val title: String,
    val router: String
) : CommonBean()
