/*
 * Copies the comment_type and comment_id intent extras into BirthCommentActivity's fields. If an
 * extra is absent, the field keeps its current value, which is -1 by default.
 */
package com.privera.kingergarten.birth.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

class `BirthCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(caller: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The caller must be a BirthCommentActivity; any other object throws ClassCastException.
        val target = caller as BirthCommentActivity
        target.commentType = target.intent.getIntExtra(
            "comment_type",
            target.commentType
        )
        target.commentId = target.intent.getIntExtra(
            "comment_id",
            target.commentId
        )
    }
}
