/*
 * Fills CloudAlbumActivity's babyId from the launching intent's "baby_id" int extra when ARouter
 * injection runs on that activity.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

// Injects the "baby_id" extra into CloudAlbumActivity
class `CloudAlbumActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as CloudAlbumActivity
        // Passing babyId as the default means a missing extra keeps its initial -1.
        substitute.babyId = substitute.intent.getIntExtra("baby_id", substitute.babyId)
    }
}
