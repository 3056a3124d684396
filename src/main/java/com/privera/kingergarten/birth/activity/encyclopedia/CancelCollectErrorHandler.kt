/*
 * Handles a failed un-collect request by showing the error message as a toast and logging it.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import exception.ErrorInfo

object CancelCollectErrorHandler : (ErrorInfo) -> Unit {
    override fun invoke(it: ErrorInfo) {
        ToastUtils.show(it.errorMsg)
        // The log line records both the error code and the message.
        Logger.error("EncyclopediaDetailActivity", "取消收藏失败， errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
    }
}
