/*
 * Groups three nullable values, head circumference, height and weight, each of its own type.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class Boy(
        val headCircumference: HeadCircumference?,
        val height: Height?,
        val weight: Weight?
) : CommonBean()
