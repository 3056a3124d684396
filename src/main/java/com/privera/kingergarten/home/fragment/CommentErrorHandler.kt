/*
 * Reports a failed comment or emoji submission by toasting the server's error message and logging
 * its code and message under the HomeBabyDetailFragment tag.
 */
package com.privera.kingergarten.home.fragment

import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import exception.ErrorInfo

/**
 * 评论处理失败处理器
 */
internal object CommentErrorHandler : (ErrorInfo) -> Unit {
    override fun invoke(it: ErrorInfo) {
        ToastUtils.show(it.errorMsg)
        Logger.log(
            "HomeBabyDetailFragment",
            "添加评论、表情失败， errorCode: ${it.errCode} errorMsg: ${it.errorMsg}"
        )
    }

}
