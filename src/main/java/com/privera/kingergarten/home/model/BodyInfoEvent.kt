package com.privera.kingergarten.home.model

import com.privera.kingergarten.common.bean.CommonBean
import com.privera.kingergarten.home.bean.BodyInfoBean

/**
 * @param bodyInfo 身体信息
 * @param isUpdate 是否为更新
 */
data class BodyInfoEvent(
    val bodyInfo: BodyInfoBean,
    val isUpdate: Boolean
) : CommonBean()
