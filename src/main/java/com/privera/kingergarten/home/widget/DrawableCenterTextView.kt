/*
 * Draws a text view so that one compound drawable, its padding and the text are centred together
 * as one block, not only the text. onDraw checks the drawable slots in the order left, top, right,
 * bottom and acts only on the first non-null one. It sets a gravity that pins the block to one
 * edge, measures the block, and translates the canvas by half the leftover space before
 * super.onDraw paints it. With no drawable in any slot it falls back to plain centre gravity.
 */
package com.privera.kingergarten.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

//文字整体居中显示
class DrawableCenterTextView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        val drawables = getCompoundDrawables()
        if (drawables.isEmpty()) {
            super.onDraw(canvas)
            return
        }

        // Index 0 is the left slot; the top, right and bottom slots are looked at in that order,
        // and only while every earlier slot is null.
        val drawable = drawables[0]
        if (drawable != null) {
            val leftDrawableWidth = drawable.getIntrinsicWidth()
            //将Drawable+DrawablePadding+Text作为一个整体进行居中计算
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Block width is the text's measured width plus the drawable padding plus the
            // drawable's intrinsic width; for example, text 100, padding 10 and drawable 40 give
            // 150.
            val bodyWidth =
                paint.measureText(getText().toString()) + getCompoundDrawablePadding() + leftDrawableWidth
            val free_width = width - bodyWidth // 剩余宽度
            if (free_width > 0) {
                // Gravity START puts the block at the left padding, so shifting by half of what
                // remains after both paddings centres it: view width 300, block 150 and paddings
                // of 20 each give (150 - 40) / 2 = 55. No shift is made when the block is as wide
                // as the view or wider.
                canvas?.translate(
                    (free_width - getPaddingRight() - getPaddingLeft()) / 2,
                    0f
                )
            }
        } else {
            //若左部局没有图片，则判断上布局是否有图片
            val drawable1 = drawables[1]
            if (drawable1 != null) {
                val topDrawableHeight = drawable1.getIntrinsicHeight()
                //将Drawable+DrawablePadding+Text作为一个整体进行居中计算
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                // Text height comes from getTextBounds, the tight bounds of the current text's
                // glyphs, not the font's line height.
                val rect = Rect()
                paint.getTextBounds(getText().toString(), 0, getText().toString().length, rect)
                val textHeight: Int = rect.height()
                val bodyHeight = textHeight + getCompoundDrawablePadding() + topDrawableHeight
                // freeHeight is an Int, so the later division by 2 truncates before the result is
                // converted to float.
                val freeHeight = height - bodyHeight // 剩余高度
                if (freeHeight > 0) {
                    // With gravity TOP, moving the canvas down by half the free height left after
                    // top and bottom padding centres the drawable and text vertically.
                    canvas?.translate(
                        0f,
                        ((freeHeight - getPaddingTop() - getPaddingBottom()) / 2).toFloat()
                    )
                }
            } else {

                val drawable2 = drawables[2]
                if (drawable2 != null) {
                    val rightDrawableWidth = drawable2.getIntrinsicWidth()
                    //将Drawable+DrawablePadding+Text作为一个整体进行居中计算
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    val bodyWidth =
                        paint.measureText(getText().toString()) + getCompoundDrawablePadding() + rightDrawableWidth
                    val free_width = width - bodyWidth // 剩余宽度
                    if (free_width > 0) {
                        // The width sum is the same as in the left case, but here the canvas is
                        // moved left rather than right by half the free width after padding.
                        canvas?.translate(
                            -(free_width - getPaddingRight() - getPaddingLeft()) / 2,
                            0f
                        )
                    }
                } else {
                    val drawable3 = drawables[3]
                    if (drawable3 != null) {
                        val bottomDrawableHeight = drawable3.getIntrinsicHeight()
                        //将Drawable+DrawablePadding+Text作为一个整体进行居中计算
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        val rect = Rect()
                        paint.getTextBounds(getText().toString(), 0, getText().toString().length, rect)
                        val textHeight: Int = rect.height()
                        val bodyHeight = textHeight + getCompoundDrawablePadding() + bottomDrawableHeight
                        val freeHeight = height - bodyHeight // 剩余高度
                        if (freeHeight > 0) {
                            // With gravity BOTTOM the block sits at the bottom padding, so the
                            // shift is upward by half the remaining height.
                            canvas?.translate(
                                0f,
                                -((freeHeight - getPaddingTop() - getPaddingBottom()) / 2).toFloat()
                            )
                        }
                    } else {
                        // No compound drawable in any slot, so the text alone is centred by
                        // gravity and the canvas is not translated.
                        gravity = Gravity.CENTER
                    }
                }

            } //end if
        }
        // super.onDraw paints the text and drawables into the canvas as translated above.
        super.onDraw(canvas)
    }
}
