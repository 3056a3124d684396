package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.alibaba.android.arouter.facade.template.ISyringe

class `BabyQrcodeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a BabyQrcodeActivity.
    val substitute = target as BabyQrcodeActivity

    // babyInfo is null when the extra is missing. title keeps its default when the extra is missing.
    substitute.babyInfo = substitute.intent.getSerializableExtra("baby_info") as BabyInfoBean?
    substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
  }
}
