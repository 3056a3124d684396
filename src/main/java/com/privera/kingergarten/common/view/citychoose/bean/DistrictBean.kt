package com.privera.kingergarten.common.view.citychoose.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 省市区三级联动数据bean
 */
data class DistrictBean(
    val label: String = "",
    val parent: Int = -1,
    val value: Int = -1
) : CommonBean()
