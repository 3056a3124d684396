package ui.textlink

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 类描述：自定义textView的点击事件
 */
abstract class ColoredClickableSpan(private var textColor: Int = Color.parseColor("#8290AF")) : ClickableSpan() {

    /**
     * Applies the constructor color after the default link styling, then removes the underline and
     * any shadow layer.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textColor
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
