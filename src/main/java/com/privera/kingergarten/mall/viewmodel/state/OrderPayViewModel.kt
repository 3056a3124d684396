package com.privera.kingergarten.mall.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * 订单支付界面的视图模型
 * 继承自BaseViewModel基类，用于管理订单支付相关的数据状态
 */
class OrderPayViewModel : BaseViewModel() {

    /**
     * 订单号字段
     * 用于存储和双向绑定待支付订单的唯一标识号
     */
    var orderNo: StringObservableField = StringObservableField()

    /**
     * 钱包启用状态字段
     * 用于控制钱包支付选项的启用状态
     */
    var walletEnabled: BooleanObservableField = BooleanObservableField(true)

    /**
     * 余额选中状态字段
     * 用于控制是否选中使用钱包余额支付
     */
    var balanceSelected: BooleanObservableField = BooleanObservableField()
}
