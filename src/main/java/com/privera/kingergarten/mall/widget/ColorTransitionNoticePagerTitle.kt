package com.privera.kingergarten.mall.widget

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Pager title whose typeface is normal after a() and bold after c().
 */
class ColorTransitionNoticePagerTitle(context: Context) :
    ColorTransitionPagerTitleView(context) {

    override fun a(index: Int, totalCount: Int) {
        super.a(index, totalCount)
        // Set after super, so this typeface overrides whatever the parent applied.
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    override fun c(index: Int, totalCount: Int) {
        super.c(index, totalCount)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
