/*
 * Holds the bindable state of the shopping cart screen: text for the edit button, the total and
 * the checkout button, plus whether two bottom bars are shown. Its starting text shows a zero
 * total and a zero checkout count.
 */
package com.privera.kingergarten.mall.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * The visibility fields store View constants. At the start the settle bar is VISIBLE and the
 * bottom toolbar is GONE.
 */
class ShoppingCartViewModel : BaseViewModel() {
    /**
     * 编辑按钮标签字段
     * 用于存储和双向绑定编辑按钮的文本标签
     */
    var editLabel: StringObservableField = StringObservableField("编辑")

    /**
     * 总价文本字段
     * 用于存储和双向绑定购物车商品的总价信息
     */
    var totalText: StringObservableField = StringObservableField("合计：\u00a50.00")

    /**
     * 结账按钮文本字段
     * 用于存储和双向绑定结账按钮的显示文本
     */
    var checkoutText: StringObservableField = StringObservableField("结算(0)")

    /**
     * 结算栏可见性字段
     * 用于控制合计与结算按钮所在栏的显示状态，编辑时隐藏
     */
    var settleBarVisibility: IntObservableField = IntObservableField(View.VISIBLE)

    /**
     * 底部工具栏可见性字段
     * 用于控制购物车底部工具栏的显示状态
     */
    var bottomBarVisibility: IntObservableField = IntObservableField(View.GONE)
}
