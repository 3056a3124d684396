/*
 * Handles a failed add-to-cart call by showing its error message in a toast and logging the code
 * and message under the GoodsDetailActivity tag.
 */
package com.privera.kingergarten.mall.activity

import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import exception.ErrorInfo

internal  object  AddCartErrorHandler : (ErrorInfo) -> Unit{
    override fun invoke(error: ErrorInfo) {
        ToastUtils.show(error.errorMsg)
        Logger.e(
            "GoodsDetailActivity",
            "addCart failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
        )
    }
}
