package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.api.RelationBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 亲友和关联 实体类
 */
data class FriendsAndRelativesBean(
    override var itemType: Int = 1001,
    var momBean: AttentionBabyInfoBean? = null,
    var dadBean: AttentionBabyInfoBean? = null,
    var attention: List<AttentionBabyInfoBean>? = null,
    var relation: List<RelationBean>? = null
) : CommonBean(), MultiItemEntity
