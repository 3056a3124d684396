/*
 * Groups average, maximum and minimum series, each a list of Axis.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class HeadCircumference(
    val average: List<Axis>,
    val max: List<Axis>,
    val min: List<Axis>
) : CommonBean()
