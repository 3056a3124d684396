/*
 * Holds two integers, cart_number and number, and extends CommonBean.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

data class AddGoodsBean(val cart_number: Int, val number: Int) : CommonBean()
