/*
 * Runs after a successful add-to-cart call: it closes the activity's specification dialog if one
 * exists, posts true to the shared app view model, then confirms with a toast.
 */
package com.privera.kingergarten.mall.activity

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.mall.bean.AddGoodsBean

internal class AddCartSuccessHandler(private val activity: GoodsDetailActivity) : (AddGoodsBean) -> Unit{
    override fun invoke(addGoods: AddGoodsBean) {
        // 关闭对话框
        activity.specificationDialog?.dismiss()
        AppProviders.eventViewModel.appViewModel.postValue(true)
        ToastUtils.show("添加成功")
    }
}
