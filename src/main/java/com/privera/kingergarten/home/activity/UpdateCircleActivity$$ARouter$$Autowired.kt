package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.privera.kingergarten.home.bean.CircleInfoBean

/** Fills the route parameter of [UpdateCircleActivity] (the post to edit) from its intent. */
class `UpdateCircleActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as UpdateCircleActivity
        substitute.circleInfo = substitute.intent.getSerializableExtra("circle_data") as CircleInfoBean?
    }
}
