/*
 * Pairs Boy and Girl data with an optional BodyInfo in axis, which can be reassigned.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BodyAverageInfoBean(
        val boy: Boy,
        val girl: Girl,
        var axis: BodyInfo?
) : CommonBean()
