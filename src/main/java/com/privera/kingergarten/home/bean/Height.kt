/*
 * Groups average, maximum and minimum height series, each a list of Axis.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class Height(
    val average: List<Axis>,
    val max: List<Axis>,
    val min: List<Axis>
) : CommonBean()
