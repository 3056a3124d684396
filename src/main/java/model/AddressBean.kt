package model

import com.privera.kingergarten.common.bean.CommonBean

/** 收货地址（relation/userReceiveAddress 接口）。 */
data class AddressBean(
    val id: Int = 0,
    val contacts: String = "",
    val cellphone: String = "",
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val mapDetail: String = "",
    var asyncArea: MutableList<Int> = mutableListOf()
) : CommonBean()
