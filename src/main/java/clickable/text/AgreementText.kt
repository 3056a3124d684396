/*
 * Builds agreement text in one SpannableStringBuilder that a TextView displays. The build entry
 * point runs a configuration block on a new AgreementBuilder, whose append methods add plain,
 * coloured, highlighted or index-reporting clickable pieces. setClickableSpans puts a checkbox
 * image over the first character and makes the regions around the given link texts flip a checked
 * flag. Each flip adds the matching image span and reassigns the buffer to the TextView. Spans
 * only receive taps once applyLinkMovement has installed LinkMovementMethod; MarginImageSpan draws
 * the checkbox with extra horizontal space.
 */
package clickable.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.privera.kingergarten.login.R

class AgreementText {

    companion object {
        /**
         * Runs the block with the new builder as receiver and returns that same builder for
         * further chaining.
         */
        fun build(block: AgreementBuilder.() -> Unit): AgreementBuilder {
            return AgreementBuilder().apply(block)
        }

        fun addImageSpan(
            context: Context,
            builder: SpannableStringBuilder,
            resourceId: Int,
            marginLeft: Float = 0f,
            marginRight: Float = 0f
        ) {
            val span = MarginImageSpan(
                context = context,
                resourceId = resourceId,
                verticalAlignment = ImageSpan.ALIGN_CENTER,
                marginLeft = marginLeft,
                marginRight = marginRight
            )
            // The span covers only index 0 to 1, so the builder must already hold at least one
            // character, which the image is drawn in place of; on an empty builder setSpan throws
            // IndexOutOfBoundsException.
            builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    class AgreementBuilder {
        private val text = SpannableStringBuilder()
        /**
         * setChecked changes only this flag, not the displayed icon; the next toggle flips from
         * whatever value it holds.
         */
        private var checked = false
        /**
         * Margins in pixels given to every MarginImageSpan this builder creates, so setMargins
         * must run before setClickableSpans to affect the first icon.
         */
        private var marginLeft = 0f
        private var marginRight = 0f

        fun setMargins(marginLeft: Float = 0f, marginRight: Float = 0f): AgreementBuilder {
            this.marginLeft = marginLeft
            this.marginRight = marginRight
            return this
        }

        fun appendText(text: CharSequence): AgreementBuilder {
            this.text.append(text)
            return this
        }

        fun appendColored(text: CharSequence, color: Int): AgreementBuilder {
            // start and end bracket only the new piece; with 5 characters present and "abc"
            // appended, the colour covers 5 to 8.
            val start = this.text.length
            this.text.append(text)
            val end = this.text.length
            this.text.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return this
        }

        /**
         * Searches the whole buffer, so all text must be appended first. The regions around the
         * link texts (before the first, between first and second, after the second) become white,
         * non-underlined toggle areas, and the link texts themselves are left for other spans.
         */
        fun setClickableSpans(
            context: Context,
            tv: TextView,
            onCheckedListener: (() -> Unit)? = null,
            onUnCheckedListener: (() -> Unit)? = null,
            vararg clickTexts: String
        ): AgreementBuilder {
            // 添加未选中状态的图标
            addImageSpan(
                context = context,
                builder = text,
                resourceId = R.drawable.ic_protocol_unchecked,
                marginLeft = marginLeft,
                marginRight = marginRight
            )

            clickTexts.forEachIndexed { index, clickText ->
                val startIndex = text.indexOf(clickText)
                // Position 0 is the character under the checkbox image; a link found there, or not
                // found at all (-1), gets no toggle region.
                if (startIndex > 0) { // 确保不是位于最前面的图标
                    // Region runs from 0 to the first link. For "Xagree to A and B" with links "A"
                    // and "B", "A" starts at 10, giving 0 to 10.
                    if (index == 0) {
                        // 第1段之前
                        text.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    toggle(context, tv, onCheckedListener, onUnCheckedListener)
                                }
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = Color.WHITE
                                    ds.isUnderlineText = false
                                }
                            },
                            0,
                            startIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if (index == 1) {
                        // 第1段与第2段之间
                        val endIndex = text.indexOf(clickTexts[0]) + clickTexts[0].length
                        // Starts right after the first occurrence of the first link and ends where
                        // this link begins; in the same example "A" ends at 11 and "B" starts at
                        // 16, giving 11 to 16.
                        text.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    toggle(context, tv, onCheckedListener, onUnCheckedListener)
                                }
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = Color.WHITE
                                    ds.isUnderlineText = false
                                }
                            },
                            endIndex,
                            startIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // 第2段之后
                        val endIndex = text.indexOf(clickTexts[1]) + clickTexts[1].length
                        // For any third or later link, its own position is used only for the check
                        // above; the region runs from the end of the second link to the end of the
                        // buffer.
                        text.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    toggle(context, tv, onCheckedListener, onUnCheckedListener)
                                }
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = Color.WHITE
                                    ds.isUnderlineText = false
                                }
                            },
                            endIndex,
                            text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            return this
        }

        private fun toggle(
            context: Context,
            tv: TextView,
            onCheckedListener: (() -> Unit)? = null,
            onUnCheckedListener: (() -> Unit)? = null
        ) {
            // Flips the flag, adds a new image span with the matching drawable over the first
            // character, and reassigns the buffer so the TextView shows it; the listener for the
            // new state runs after the text is set.
            checked = !checked
            if (checked) {
                // 选中状态，添加选中状态的图标
                addImageSpan(
                    context = context,
                    builder = text,
                    resourceId = R.drawable.ic_protocol_checked,
                    marginLeft = marginLeft,
                    marginRight = marginRight
                )
                tv.text = text
                onCheckedListener?.invoke()
            } else {
                // 未选中状态，添加未选中状态的图标
                addImageSpan(
                    context = context,
                    builder = text,
                    resourceId = R.drawable.ic_protocol_unchecked,
                    marginLeft = marginLeft,
                    marginRight = marginRight
                )
                tv.text = text
                onUnCheckedListener?.invoke()
            }
        }

        /**
         * Only the first occurrence of each link within the appended piece gets a span. The index
         * passed to the listener is the link's position in clickTexts, even when earlier links
         * were absent. With offset 20, piece "see A and B" and link "B" found at 10, the span
         * covers 30 to 31 and reports index 1.
         */
        fun appendClickable(
            text: CharSequence,
            color: Int,
            onClickListener: ((Int) -> Unit)? = null,
            vararg clickTexts: String
        ): AgreementBuilder {
            // Positions are searched within the appended piece and moved by the length before it.
            val offset = this.text.length
            this.text.append(text)
            clickTexts.forEachIndexed { index, clickText ->
                val startIndex = text.indexOf(clickText)
                if (startIndex >= 0) {
                    val endIndex = startIndex + clickText.length
                    this.text.setSpan(
                        IndexedClickSpan(onClickListener, index, color),
                        offset + startIndex,
                        offset + endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return this
        }
        /**
         * Reports the tapped link by its clickTexts position and draws it in the given colour
         * without underline.
         */
        class IndexedClickSpan(
            private val onClickListener: ((Int) -> Unit)?,
            private val index: Int,
            private val color: Int
        ) : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickListener?.invoke(index)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }

        /**
         * Works like appendClickable but only colours each piece, at its first occurrence within
         * the appended text.
         */
        fun appendHighlighted(
            text: CharSequence,
            color: Int,
            vararg replaces: String
        ): AgreementBuilder {
            val offset = this.text.length
            this.text.append(text)
            replaces.forEach { content ->
                val startIndex = text.indexOf(content)
                // An absent piece gets no colour.
                if (startIndex >= 0) {
                    val endIndex = startIndex + content.length
                    this.text.setSpan(
                        ForegroundColorSpan(color),
                        offset + startIndex,
                        offset + endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return this
        }

        fun applyLinkMovement(tv: TextView): AgreementBuilder {
            // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
            // hides the pressed-link background.
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.highlightColor = Color.TRANSPARENT
            tv.text = text
            return this
        }

        /**
         * Shows the buffer without installing a movement method, so clickable spans here will not
         * respond to taps.
         */
        fun applyTo(tv: TextView): AgreementBuilder {
            tv.text = text
            return this
        }

        fun isChecked(): Boolean = checked

        fun setChecked(value: Boolean) {
            checked = value
        }
    }


    /**
     * Shifts the drawable right by marginLeft and reserves marginRight as empty space after it,
     * both inside the width reported by getSize.
     */
    class MarginImageSpan(
        context: Context,
        resourceId: Int,
        verticalAlignment: Int,
        private val marginLeft: Float = 0f,
        private val marginRight: Float = 0f
    ) : ImageSpan(context, resourceId, verticalAlignment) {

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // save and restore keep the translate below from affecting later drawing on the shared
            // canvas.
            canvas.save()
            
            // 计算基线位置
            val fm = paint.fontMetricsInt
            // Computes the drawable's top edge, using bounds.bottom as its height. For
            // ALIGN_CENTER it is the midpoint of ascent and descent around y minus half the
            // height: y=40, ascent=-30, descent=8, height 20 gives (48+10)/2-10 = 19.
            val baseline = when (mVerticalAlignment) {
                // 基线对齐：将图片放在文字基线上
                ALIGN_BASELINE -> bottom - drawable.bounds.bottom - fm.descent
                // 中间对齐：与行中心对齐
                ALIGN_CENTER -> (y + fm.descent + y + fm.ascent) / 2 - (drawable.bounds.bottom / 2)
                else -> bottom - drawable.bounds.bottom
            }
            
            // 绘制图片
            canvas.translate(x + marginLeft, baseline.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Adds both margins to the image width and truncates to Int; 24 + 4.5 + 4.5 gives 33.
            return (super.getSize(paint, text, start, end, fm) + marginLeft + marginRight).toInt()
        }
    }
}
