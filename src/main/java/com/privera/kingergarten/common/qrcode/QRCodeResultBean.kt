/*
 * Holds a baby id, a nullable pet name and a creation time; toString quotes the pet name, printing
 * 'null' when it is null.
 */
package com.privera.kingergarten.common.qrcode

import com.privera.kingergarten.common.bean.CommonBean

data class QRCodeResultBean(
    val babyId: Int,
    val petName: String?,
    val createTime: Long
) : CommonBean() {
    override fun toString(): String {
        return "QRCodeResultBean(babyId=$babyId, petName='$petName', createTime=$createTime)"
    }
}
