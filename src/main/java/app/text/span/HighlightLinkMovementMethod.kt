/*
 * Touch handling for a TextView that highlights the ClickableSpan under the finger and fires it on
 * release. ACTION_DOWN finds the span and stores it, plus a background span, in fields. ACTION_UP
 * reads those fields to call onClick and remove the highlight. Any other action except a move only
 * clears the highlight. Every event is then passed on to Touch for scrolling.
 */
package app.text.span

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.BaseMovementMethod
import android.text.method.Touch
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class HighlightLinkMovementMethod @JvmOverloads constructor(
    private val clickableSpanBgColor: Int = Color.parseColor("#cccccc"), private val textViewBgColor: Int = Color.TRANSPARENT) :
    BaseMovementMethod() {
    /**
     * Set to false when a press lands on a link and to true otherwise.
     */
    var isTouchHandled = true//是否处理了Touch事件
    private var clickSpans: Array<ClickableSpan>? = null
    private var highlightSpan: BackgroundColorSpan? = null
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y
            // Converts the touch point to layout coordinates by removing padding and adding scroll
            // offsets, so the line and character offset match the text.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            // Spans covering the touched offset; only the first one is highlighted and clicked.
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            clickSpans = link
            if (link != null && link.isNotEmpty()) {
                isTouchHandled = false
                //设置点击文字背景色
                Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
                    buffer.getSpanEnd(link[0]))
                val span = BackgroundColorSpan(clickableSpanBgColor)
                highlightSpan = span
                buffer.setSpan(span, buffer.getSpanStart(link[0]),
                    buffer.getSpanEnd(link[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                isTouchHandled = true
                widget.setBackgroundColor(textViewBgColor)
            }
        } else if (action == MotionEvent.ACTION_UP) {
            val link = clickSpans
            if (link != null && link.isNotEmpty()) {
                //处理点击事件
                link[0].onClick(widget)
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan)
                }
            }
            // Selection and background are reset whether or not a link was hit.
            Selection.removeSelection(buffer)
            widget.setBackgroundResource(android.R.color.transparent)
        }else if (action != MotionEvent.ACTION_MOVE){
            if (highlightSpan != null){
                buffer.removeSpan(highlightSpan)
            }
            widget.setBackgroundResource(android.R.color.transparent)
        }
        return Touch.onTouchEvent(widget, buffer, event)
    }
}
