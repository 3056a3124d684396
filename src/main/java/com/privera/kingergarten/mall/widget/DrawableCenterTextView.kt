/*
 * Centres the text together with its left compound drawable by recomputing equal side padding
 * before each draw.
 */
package com.privera.kingergarten.mall.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class DrawableCenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyle) {
    override fun onDraw(canvas: Canvas?) {
        // Only the width between the current paddings is used to test whether free space is left.
        val textContentWidth = this.width - this.paddingLeft - this.paddingRight
        val layout = this.layout
        var textLength = 0f
        if (layout != null) {
            val lineCount = layout.lineCount
            if (lineCount > 0) {
                for (i in 0 until lineCount) {
                    // The widest line's right edge serves as the text width.
                    textLength = Math.max(textLength, layout.getLineRight(i))
                }
            }
        }
        val curDrawable = this.compoundDrawables
        // Index 0 is the left (start) drawable; only that one is counted.
        val drawable = curDrawable[0]
        val drawableWidth = drawable?.intrinsicWidth ?: 0
        val drawablePadding =
            if (textLength > 0 && drawable != null) this.compoundDrawablePadding else 0
        // For example, width 300, text 100, drawable 20 and gap 10 give a side padding of (300 −
        // 130) / 2 = 85.
        val itemWidth = (textContentWidth - (textLength + drawableWidth + drawablePadding)).toInt()
        // Each side gets half of the width left beside the content; padding already in place is not set again.
        val sidePadding = ((this.width - (textLength + drawableWidth + drawablePadding)) / 2).toInt()
        // setPadding redraws the view, and the equality check keeps it from setting the same
        // padding again; top and bottom padding are reset to 0.
        if (itemWidth != 0 && (sidePadding != this.paddingLeft || sidePadding != this.paddingRight)) {
            this.setPadding(sidePadding, 0, sidePadding, 0)
        }
        super.onDraw(canvas)
    }
}
