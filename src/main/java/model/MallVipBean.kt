package model

import com.privera.kingergarten.common.bean.CommonBean
import java.math.BigDecimal

/** 商城会员套餐（relation/vipConfig/getMallVip）；mallVip：当前用户是否已是商城会员。 */
data class MallVipBean(
    val name: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val note: String = "",
    val orderCount: String = "",
    var mallVip: Boolean = false
) : CommonBean()
