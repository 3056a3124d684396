/*
 * Abstract ClickableSpan that draws its text in a given color with no underline or shadow;
 * subclasses supply onClick.
 */
package app.text.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * ClickableSpan的文字颜色改造
 * */
abstract class TextColorClickableSpan @JvmOverloads constructor (
    private var textColor : Int = Color.parseColor("#8290AF")
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textColor
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
