/*
 * ARouter's injector for EncyclopediaDetailActivity: reads the encyclopedia_id extra into
 * encyclopediaId, which keeps its default of -1 when the extra is missing.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import com.alibaba.android.arouter.facade.template.ISyringe

class `EncyclopediaDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as EncyclopediaDetailActivity
        substitute.encyclopediaId = substitute.intent.getIntExtra("encyclopedia_id", substitute.encyclopediaId)
    }
}
