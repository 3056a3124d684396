/*
 * Makes ClickableSpans in a TextView respond to touch with visible feedback. On press, it finds
 * the span under the finger, selects its text and lays a background span over it. On release, it
 * fires that span's onClick and removes the highlight, and other actions such as cancel also
 * remove it. The spans found on press are kept in a field for the release handler, and every event
 * is then passed to Touch.onTouchEvent.
 */
package ui.textlink

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.method.Touch
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 类描述：高亮
 */
class HighlightMovementMethod @JvmOverloads constructor(
    private val clickableSpanBgColor: Int = Color.parseColor("#cccccc"),
    private val textViewBgColor: Int = Color.TRANSPARENT
) : BaseMovementMethod() {
    /**
     * Spans under the last ACTION_DOWN, read again by ACTION_UP. A press on plain text leaves an
     * empty array, so the release clicks nothing.
     */
    private var clickableSpans: Array<ClickableSpan>? = null

    private var highlightSpan: BackgroundColorSpan? = null

    /**
     * Set to false while a span is pressed and true otherwise.
     */
    var isSpanSelected = true

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {

        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                var x = event.x
                var y = event.y

                // Converts the touch point to layout coordinates by subtracting padding and adding
                // scroll. For example, x=50 with 10 padding and 30 scrollX gives 70.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y.toInt())
                // Character offset nearest x on that line. Spans are looked up at this single
                // offset.
                val off = layout.getOffsetForHorizontal(line, x)

                clickableSpans = buffer.getSpans(off, off, ClickableSpan::class.java)
                // 响应的文本区域 address spanSelected highlight
                if (clickableSpans != null) { //判断响应的区域是否在clickablespan 中

                    if(clickableSpans!!.isNotEmpty()){

                        isSpanSelected = false

                        // When spans overlap at the offset, only the first one is selected,
                        // highlighted and clicked.
                        Selection.setSelection(
                            buffer, buffer.getSpanStart(clickableSpans!![0]),
                            buffer.getSpanEnd(clickableSpans!![0])
                        )

                        // set background span
                        highlightSpan  =  BackgroundColorSpan(clickableSpanBgColor)

                        // A new highlight span is created on each press, replacing the reference
                        // to any earlier one.
                        buffer.setSpan(
                            highlightSpan,
                            buffer.getSpanStart(clickableSpans!![0]),
                            buffer.getSpanEnd(clickableSpans!![0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }else{
                        isSpanSelected = true
                        widget.setBackgroundColor(textViewBgColor)

                    }
                } else {
                    // down on none clickable area, set textview backgroundcolor to default
                    isSpanSelected = true
                    widget.setBackgroundColor(textViewBgColor)
                }

            }

            MotionEvent.ACTION_UP -> {
                // 触发响应的事件
                if (clickableSpans != null && clickableSpans!!.isNotEmpty()) {
                    // Fires on release wherever the finger now is, because the span was chosen on
                    // press and MOVE is ignored.
                    clickableSpans!![0].onClick(widget)
                    // remove highlight span
                    if (highlightSpan != null) {
                        buffer.removeSpan(highlightSpan!!)
                    }
                }

                Selection.removeSelection(buffer)
                // Resets the background to transparent, not to textViewBgColor.
                widget.setBackgroundResource(android.R.color.transparent)
            }

            MotionEvent.ACTION_MOVE -> {
                // 移动时不做处理
            }

            else -> {
                // remove highlight span
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan!!)
                }
                // 重置 响应的background
                widget.setBackgroundResource(android.R.color.transparent)
            }
        }
        // Touch's result is returned, so scrolling still works and the click handling above does
        // not consume the event.
        return Touch.onTouchEvent(widget, buffer, event)
    }
}
