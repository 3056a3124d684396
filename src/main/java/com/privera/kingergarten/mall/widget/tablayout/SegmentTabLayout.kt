/*
 * Draws equal-width text segments and restyles every segment whenever currentTab is assigned.
 * setTabData rebuilds the children and clamps the current index; a click on another segment sets
 * currentTab and then calls onTabSelect, while a click on the current one only calls
 * onTabReselect.
 */
package com.privera.kingergarten.mall.widget.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 分段选项卡：一行等宽文字，选中项反色。[setTabData] 建立各段，点击切换 [currentTab] 并通知监听。
 */
class SegmentTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnTabSelectListener {
        fun onTabSelect(position: Int)
        fun onTabReselect(position: Int)
    }

    private var listener: OnTabSelectListener? = null

    var currentTab = 0
        set(value) {
            field = value
            // Every child is cast to TextView, so only setTabData should add children. The setter
            // restyles even when the value is unchanged and never calls the listener.
            for (i in 0 until childCount) {
                (getChildAt(i) as TextView).apply {
                    isSelected = i == value
                    setTextColor(if (i == value) Color.WHITE else SELECTED_COLOR)
                    setBackgroundColor(if (i == value) SELECTED_COLOR else Color.WHITE)
                }
            }
        }

    fun setTabData(titles: Array<String>) {
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, 12, 0, 12)
                setOnClickListener {
                    // A click on the current segment leaves the styling alone.
                    if (i == currentTab) listener?.onTabReselect(i) else {
                        currentTab = i
                        listener?.onTabSelect(i)
                    }
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // The assignment clamps the index and also styles the new children: with 3 titles, 5
        // becomes 2; with none, it becomes 0.
        currentTab = currentTab.coerceIn(0, maxOf(0, titles.size - 1))
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#FF8A3D")
    }
}
