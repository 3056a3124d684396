package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route parameters of [CalculatePregnancyActivity] from its intent; absent extras keep the defaults. */
class `CalculatePregnancyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as CalculatePregnancyActivity
        substitute.calculateComplete = substitute.intent.getBooleanExtra("calculate_complete", substitute.calculateComplete)
        substitute.pregnancyDate = substitute.intent.getStringExtra("pregnancy_date") ?: substitute.pregnancyDate
        substitute.calculateResult = substitute.intent.getStringExtra("calculate_result") ?: substitute.calculateResult
    }
}
