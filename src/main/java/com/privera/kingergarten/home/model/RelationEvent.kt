package com.privera.kingergarten.home.model

import com.privera.kingergarten.common.bean.CommonBean
import com.privera.kingergarten.home.api.AttentionBabyInfoBean

/**
 * @param allBabyBean AttentionBabyInfoBean
 *
 */
data class RelationEvent(
    val allBabyBean: AttentionBabyInfoBean
) : CommonBean()
