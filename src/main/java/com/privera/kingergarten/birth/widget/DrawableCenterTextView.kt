package com.privera.kingergarten.birth.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Recomputes the side padding on every draw from the widest text line and the left compound
     * drawable.
     */
    override fun onDraw(canvas: Canvas?) {
        val horizontalMargin: Int
        var maxLineW = 0.0f
        val width = width - paddingLeft - paddingRight
        val layout = this.layout
        if (layout != null) {
            val linesCount = layout.lineCount
            if (linesCount > 0) {
                for (i in 0 until linesCount) {
                    val right = layout.getLineRight(i)
                    maxLineW = maxLineW.coerceAtLeast(right)
                }
            }
        }
        // Widest line plus the left drawable; the leftover space becomes the side padding.
        val drawables = this.compoundDrawables
        val drawable = drawables[0]
        val drawableW = drawable?.intrinsicWidth ?: 0
        val padding = compoundDrawablePadding
        // The gap counts only when there is both text and a drawable. For example, a 100 px line,
        // a 24 px drawable and 8 px padding give 132.
        val contentW = maxLineW + drawableW + if (maxLineW > 0 && drawable != null) padding else 0
        horizontalMargin = ((width + paddingLeft + paddingRight - contentW) / 2).toInt()
        // A zero margin leaves the existing padding as it is, and padding already in place is not
        // set again (setPadding redraws the view).
        if (horizontalMargin != 0 && (horizontalMargin != paddingLeft || horizontalMargin != paddingRight)) {
            setPadding(horizontalMargin, 0, horizontalMargin, 0)
        }
        super.onDraw(canvas)
    }
}
