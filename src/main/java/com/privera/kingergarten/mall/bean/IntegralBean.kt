/*
 * Holds one points option: deductible amount, points used, and private price, integral and
 * integralAmount that still count in equals and hashCode.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * isChecked defaults to false and is the only var.
 */
data class IntegralBean(
    val deductible: Double,
    val useIntegral: Int,
    private val price: Double,
    private val integral: Int,
    private val integralAmount: Double,
    var isChecked: Boolean = false
) : CommonBean() {
    override fun toString(): String {
        return "IntegralBean(deductible=$deductible, useIntegral=$useIntegral, price=$price, integral=$integral, integralAmount=$integralAmount, isChecked=$isChecked)"
    }
}
