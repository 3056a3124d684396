/*
 * Copies four extras into RelativesCallActivity's fields when ARouter injects it. String and
 * parcelable extras that are absent or null keep the field's current value, and baby_id uses that
 * value as its default.
 */
package com.privera.kingergarten.home.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the route parameters of [RelativesCallActivity] from its intent; absent extras keep the defaults. */
class `RelativesCallActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as RelativesCallActivity
        substitute.inviteWho = substitute.intent.getStringExtra("invite_who") ?: substitute.inviteWho
        substitute.babyId = substitute.intent.getIntExtra("baby_id", substitute.babyId)
        substitute.whereFrom = substitute.intent.getStringExtra("where_from") ?: substitute.whereFrom
        @Suppress("DEPRECATION")
        substitute.attentionData = substitute.intent.getParcelableExtra("attention_data") ?: substitute.attentionData
    }
}
