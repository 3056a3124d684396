package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route parameters of [ReleaseCircleActivity] (a label to start with, a recorded voice note) from its intent. */
class `ReleaseCircleActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ReleaseCircleActivity
        val intent = substitute.intent
        substitute.labelData = intent.getStringExtra("label_data")
        substitute.labelIsFirst = intent.getBooleanExtra("label_is_first", substitute.labelIsFirst)
        substitute.circleUpdate = intent.getBooleanExtra("circle_update", substitute.circleUpdate)
        substitute.audioResource = intent.getStringExtra("audio_resource")
        substitute.audioDuration = intent.getLongExtra("audio_duration", substitute.audioDuration)
    }
}
