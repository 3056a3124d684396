/*
 * Holds three lists of Axis values, named average, max and min, on the CommonBean base.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class Weight(
        val average: List<Axis>,
        val max: List<Axis>,
        val min: List<Axis>
) :
        CommonBean()
