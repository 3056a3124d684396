package com.privera.kingergarten.mall.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * 地址编辑界面的视图模型
 * 继承自BaseViewModel基类，用于管理地址编辑相关的数据状态
 */
class AddressViewModel : BaseViewModel() {
    /**
     * 地址接收人姓名字段
     * 用于存储和双向绑定地址接收人的姓名信息
     */
    var name: StringObservableField = StringObservableField()

    /**
     * 地址接收人手机号字段
     * 用于存储和双向绑定地址接收人的联系方式
     */
    var phone: StringObservableField = StringObservableField()

    /**
     * 详细地址字段
     * 用于存储和双向绑定地址的详细信息
     */
    var detail: StringObservableField = StringObservableField()

    /**
     * 地区信息字段
     * 用于存储和双向绑定地址所在的省市区信息
     */
    var region: StringObservableField = StringObservableField()

    /**
     * 邮政编码字段
     * 用于存储和双向绑定地址的邮政编码
     */
    var zipCode: StringObservableField = StringObservableField()

    /**
     * 默认地址标志字段
     * 用于存储和双向绑定地址是否设置为默认地址
     */
    var defaultFlag: IntObservableField = IntObservableField()
}
