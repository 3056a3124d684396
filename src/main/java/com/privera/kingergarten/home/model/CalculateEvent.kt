package com.privera.kingergarten.home.model

import com.privera.kingergarten.common.bean.CommonBean

/**
 * @param pregnancyDate 日期
 * @param calculateResult 计算结果
 */
data class CalculateEvent(
    val pregnancyDate: String,
    val calculateResult: String
) : CommonBean()
