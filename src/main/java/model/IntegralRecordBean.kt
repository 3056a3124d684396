package model

import com.privera.kingergarten.common.bean.CommonBean

/** 积分记录；actionType "sub" 为扣减，integral 为变动后的积分。 */
data class IntegralRecordBean(
    val remark: String = "",
    val actionType: String = "",
    val beforeIntegral: Int = 0,
    val integral: Int = 0,
    val createTime: String = ""
) : CommonBean()
