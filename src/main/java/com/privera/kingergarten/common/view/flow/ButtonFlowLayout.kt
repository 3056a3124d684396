/*
 * Builds one TextView per label and places them left to right, starting a new row when the next
 * label would pass the inner width. onMeasure and onLayout run the same wrapping walk, so a change
 * to one must be mirrored in the other, or the laid-out rows will not match the measured height.
 * Subclasses override onItemSelected to react to taps, and resetItems restores the unselected
 * background and text color.
 */
package com.privera.kingergarten.common.view.flow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.privera.kingergarten.common.R

/**
 * Lays its label buttons out in rows that wrap; a tap on an enabled label reports it to
 * onItemSelected.
 */
open class ButtonFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /** Background of the selected label. */
    var selectedBackgroundRes = R.drawable.common_flow_item_selected_bg
    private val normalBackgroundRes = R.drawable.common_flow_item_bg
    private val spacing = dp(10)

    /**
     * Replaces all children, and a null list leaves the layout empty. resetItems runs last because
     * it reads each child's isEnabled to pick the text color.
     */
    open fun setLabels(labels: MutableList<FlowBean>?) {
        removeAllViews()
        labels?.forEachIndexed { position, bean ->
            addView(TextView(context).apply {
                text = bean.content.toString()
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setPadding(dp(14), dp(6), dp(14), dp(6))
                isEnabled = bean.isCanSelect
                // The captured index is the label's position in the list given to setLabels.
                setOnClickListener { onItemSelected(this, position) }
            })
        }
        resetItems()
    }

    /** Every label back to its unselected look (disabled ones greyed). */
    fun resetItems() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.apply {
                setBackgroundResource(normalBackgroundRes)
                setTextColor(Color.parseColor(if (isEnabled) "#333333" else "#BBBBBB"))
            }
        }
    }

    open fun onItemSelected(v: TextView?, position: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A label wraps only when its row already holds something, so a label wider than the
            // row still gets a row of its own. Example with maxWidth 300 and spacing 30 px (10 dp
            // at density 3): widths 120 and 120 give x = 150, then 300; a third label of width 100
            // fails 300 + 100 > 300 and moves to the next row.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0; y += rowHeight + spacing; rowHeight = 0
            }
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The height is the last row's top plus its tallest child. The width asked for is the
        // whole available width, not the widest row, and resolveSize trims it to the parent's
        // limit.
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0; y += rowHeight + spacing; rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth,
                paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    /**
     * Rounds dp to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
     * 28.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()
}
