package com.privera.kingergarten.mall.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * 购物车购买界面的视图模型
 * 继承自BaseViewModel基类，用于管理购物车购买相关的数据状态
 */
class CartBuyViewModel : BaseViewModel() {

    /**
     * 价格文本字段
     * 用于存储和双向绑定商品的价格信息
     */
    var priceText: StringObservableField = StringObservableField()

    /**
     * 数量文本字段
     * 用于存储和双向绑定商品的数量信息
     */
    var countText: StringObservableField = StringObservableField()

    /**
     * 按钮文本字段
     * 用于存储和双向绑定购买按钮的显示文本
     */
    var buttonText: StringObservableField = StringObservableField()

    /**
     * 底部栏可见性字段
     * 用于控制购物车购买底部栏的显示状态
     */
    var bottomBarVisibility: IntObservableField = IntObservableField(View.GONE)

    /**
     * 地址文本字段
     * 用于存储和双向绑定收货地址信息
     */
    var addressText: StringObservableField = StringObservableField()

    /**
     * 商店名称字段
     * 用于存储和双向绑定商品所属的商店名称
     */
    var shopName: StringObservableField = StringObservableField()

    /**
     * 选中状态字段
     * 用于控制商品是否被选中
     */
    var selected: BooleanObservableField = BooleanObservableField()

    /**
     * 备注信息字段
     * 用于存储和双向绑定用户在购买时添加的备注信息
     */
    var remark: StringObservableField = StringObservableField()

    /**
     * 商品数量字段
     * 用于存储和双向绑定商品的数量
     */
    var quantity: IntObservableField = IntObservableField()

    /**
     * 库存数量字段
     * 用于存储和双向绑定商品的库存数量
     */
    var stock: IntObservableField = IntObservableField()

    /**
     * 总价字段
     * 用于存储和双向绑定商品的总价
     */
    var total: IntObservableField = IntObservableField()

    /**
     * 搜索关键词字段
     * 用于存储和双向绑定购物车搜索的关键词
     */
    var keyword: StringObservableField = StringObservableField("")
}
