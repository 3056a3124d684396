package com.privera.kingergarten.mall.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * 商品详情页面的视图模型
 * 继承自BaseViewModel基类，用于管理商品详情页面相关的数据状态
 */
class GoodsDetailViewModel : BaseViewModel() {
    /**
     * 商品名称字段
     * 用于存储和双向绑定商品的名称信息
     */
    var name: StringObservableField = StringObservableField()

    /**
     * 商品描述字段
     * 用于存储和双向绑定商品的详细描述信息
     */
    var description: StringObservableField = StringObservableField()

    /**
     * 商品封面图片字段
     * 用于存储和双向绑定商品的封面图片
     */
    var coverImage: StringObservableField = StringObservableField()

    /**
     * 品牌名称字段
     * 用于存储和双向绑定商品的品牌信息
     */
    var brand: StringObservableField = StringObservableField()

    /**
     * 售罄提示可见性字段
     * 用于控制商品售罄提示的显示状态，无库存时显示
     */
    var soldOutVisibility: IntObservableField = IntObservableField()

    /**
     * 商品规格字段
     * 用于存储和双向绑定商品的规格信息
     */
    var specs: StringObservableField = StringObservableField()
}
