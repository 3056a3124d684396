package com.privera.kingergarten.mall.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * 订单详情界面的视图模型
 * 继承自BaseViewModel基类，用于管理订单详情相关的数据状态
 */
class DetailViewModel : BaseViewModel() {

    // 订单基本信息
    /**
     * 订单标题字段
     * 用于存储和双向绑定订单的标题信息
     */
    var title: StringObservableField = StringObservableField()

    /**
     * 订单状态字段
     * 用于存储和双向绑定订单的当前状态
     */
    var status: IntObservableField = IntObservableField()

    /**
     * 订单号字段
     * 用于存储和双向绑定订单的唯一标识号
     */
    var orderNo: StringObservableField = StringObservableField()

    /**
     * 创建时间字段
     * 用于存储和双向绑定订单的创建时间
     */
    var createTime: StringObservableField = StringObservableField()

    /**
     * 支付时间字段
     * 用于存储和双向绑定订单的支付完成时间
     */
    var payTime: StringObservableField = StringObservableField()

    // 商品基本信息
    /**
     * 商品名称字段
     * 用于存储和双向绑定商品的名称
     */
    var goodsName: StringObservableField = StringObservableField()

    /**
     * 商品图片字段
     * 用于存储和双向绑定商品的图片
     */
    var goodsImage: StringObservableField = StringObservableField()

    /**
     * 商品规格字段
     * 用于存储和双向绑定商品的规格信息
     */
    var specText: StringObservableField = StringObservableField()

    /**
     * 商店名称字段
     * 用于存储和双向绑定商店的名称
     */
    var shopName: StringObservableField = StringObservableField()

    /**
     * 备注信息字段
     * 用于存储和双向绑定用户订单的备注信息
     */
    var remark: StringObservableField = StringObservableField()

    /**
     * 收货地址字段
     * 用于存储和双向绑定用户的收货地址
     */
    var address: StringObservableField = StringObservableField()

    // 数量相关
    /**
     * 商品数量字段
     * 用于存储和双向绑定商品的数量
     */
    var count: IntObservableField = IntObservableField()

    /**
     * 购买数量字段
     * 用于存储和双向绑定购买的商品数量
     */
    var quantity: IntObservableField = IntObservableField()

    /**
     * 金额字段
     * 用于存储和双向绑定订单的总金额
     */
    var amount: IntObservableField = IntObservableField()

    // 物流信息
    /**
     * 物流单号字段
     * 用于存储和双向绑定订单的物流单号
     */
    var logisticsNo: StringObservableField = StringObservableField()

    /**
     * 快递公司字段
     * 用于存储和双向绑定配送订单的快递公司名称
     */
    var courier: StringObservableField = StringObservableField()
}
