/*
 * Fills BirthReleaseCommentActivity's commentType and commentId from its intent's "comment_type"
 * and "comment_id" int extras, keeping the current field values (-1 by default) when an extra is
 * absent.
 */
package com.privera.kingergarten.birth.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BirthReleaseCommentActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
 
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target that is not a BirthReleaseCommentActivity throws ClassCastException here.
        val t = target as BirthReleaseCommentActivity
        t.commentType = t.getIntent().getIntExtra("comment_type", t.commentType)
        t.commentId = t.getIntent().getIntExtra("comment_id", t.commentId)
    }
}
