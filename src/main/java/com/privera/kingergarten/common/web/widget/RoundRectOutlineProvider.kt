/*
 * Gives a view a rounded-rectangle outline that matches its current size, with the given corner
 * radius and alpha, used for its shadow and clipping.
 */
package com.privera.kingergarten.common.web.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

// 定义外轮廓 Provider
class RoundRectOutlineProvider(
    private val cornerRadius: Float,
    private val shadowAlpha: Float
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val height = view.height
        outline.setRoundRect(0, 0, view.width, height, cornerRadius)
        outline.alpha = shadowAlpha
    }
}
