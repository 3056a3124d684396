/*
 * Holds one goods category with its level, parentId, picture and sortNum; parentId is typed Any,
 * so any value fits.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

data class GoodsTypeBean(
    val createTime: String,
    val del: Boolean,
    val id: Int,
    val level: Int,
    val name: String,
    val parentId: Any,
    val pictureUrl: String,
    val sortNum: Int
) : CommonBean() {
    /**
     * parentId prints through its own toString.
     */
    override fun toString(): String {
        return "GoodsTypeBean(createTime='$createTime', del=$del, id=$id, level=$level, name='$name', parentId=$parentId, pictureUrl='$pictureUrl', sortNum=$sortNum)"
    }
}
