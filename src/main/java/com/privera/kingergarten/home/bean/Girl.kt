/*
 * Holds head circumference, height and weight data; any section may be null.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class Girl(
    val headCircumference: HeadCircumference?,
    val height: Height?,
    val weight: Weight?
) : CommonBean()
