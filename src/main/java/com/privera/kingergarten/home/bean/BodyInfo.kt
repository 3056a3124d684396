/*
 * Three nullable lists of Axis points: head circumference, weight and height.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BodyInfo(
        val headCircumference: List<Axis>?,
        val weight: List<Axis>?,
        val height: List<Axis>?
) : CommonBean()
