/*
 * Shrinks a tab title as the pager leaves it and grows it back as it is entered, on top of the
 * colour blend from the base class.
 */
package com.privera.kingergarten.common.view.viewpager

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 缩放过渡式标题，在文字变色过渡的基础上按比例缩放
 */
class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var minScale = 0.9f
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

    /**
     * Both enter and leave scale linearly between minScale and 1: with 0.9 and a percent of 0.5,
     * each gives 0.95.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        scaleX = minScale + (1.0f - minScale) * enterPercent // minScale -> 1.0
        scaleY = minScale + (1.0f - minScale) * enterPercent // minScale -> 1.0
    }
}
