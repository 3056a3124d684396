package com.privera.kingergarten.my.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @desc : MineBean
 */
data class MineBean(
    override val itemType: Int,
    val data: Any,
): CommonBean(), MultiItemEntity
