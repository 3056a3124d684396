/*
 * Handles a failed goods-detail request by passing the error message to showErrorCallbackAndShow
 * on the activity's loadSir, then logging the error code and message under the GoodsDetailActivity
 * tag.
 */
package com.privera.kingergarten.mall.activity

import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.framework.logger.Logger
import exception.ErrorInfo

// 数据加载失败后调用的函数
internal class DetailErrorHandler(private val activity: GoodsDetailActivity) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        activity.loadSir.showErrorCallbackAndShow(error.errorMsg)
        Logger.e(
            "GoodsDetailActivity",
            "requestGoodsDetail failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
        )
    }
}
