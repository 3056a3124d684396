/*
 * Copies the "baby_info" serializable extra of the launching intent into
 * BabyInfoActivity.babyInfo; a missing extra leaves the field null.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.bean.BabyInfoBean

/**
 * Injects the autowired fields of BabyInfoActivity.
 */
class `BabyInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if the target is not a BabyInfoActivity.
    val substitute: BabyInfoActivity = target as BabyInfoActivity

    substitute.babyInfo = substitute.intent.getSerializableExtra("baby_info") as BabyInfoBean?
  }
}
