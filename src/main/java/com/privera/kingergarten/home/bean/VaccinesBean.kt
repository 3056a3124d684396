/*
 * Immutable record pairing nullable integer babyId and id with a jsonText string, built on
 * CommonBean.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class VaccinesBean(
        val babyId: Int?,
        val id: Int?,
        val jsonText: String
) :
        CommonBean() {
    /**
     * Null ids print bare as null, and jsonText is quoted.
     */
    override fun toString(): String {
        return "VaccinesBean(babyId=$babyId, id=$id, jsonText='$jsonText')"
    }
}
