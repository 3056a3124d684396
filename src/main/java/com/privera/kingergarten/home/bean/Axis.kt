/*
 * A single point with float x and y values, kept as a CommonBean data class.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class Axis(val x: Float, val y: Float) : CommonBean()
