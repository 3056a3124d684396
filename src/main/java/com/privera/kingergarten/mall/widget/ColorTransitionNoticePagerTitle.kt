/*
 * Extends the library's pager title: each callback lets the parent handle colour first, then swaps
 * the typeface, so the selected tab is drawn heavier.
 */
package com.privera.kingergarten.mall.widget

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Pager title whose typeface is normal when deselected and bold when selected.
 */
class ColorTransitionNoticePagerTitle(context: Context) :
    ColorTransitionPagerTitleView(context) {

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // defaultFromStyle returns the platform default family, which replaces any custom font on
        // the view.
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
