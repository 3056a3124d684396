/*
 * Single-choice variant of ButtonFlowLayout. A tap or a default choice first clears items through
 * resetItems, then gives only the chosen TextView the selected background and white text. Taps are
 * reported through an optional OnItemClickListener2.
 */
package com.privera.kingergarten.common.view.flow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class SingleButtonFlowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ButtonFlowLayout(context, attrs, defStyleAttr) {

    /**
     * Reset runs before highlighting so the previous choice loses its look; the listener is called
     * even when v is null.
     */
    override fun onItemSelected(v: TextView?, position: Int) {
        resetItems()
        v?.setBackgroundResource(selectedBackgroundRes)
        v?.setTextColor(Color.parseColor("#ffffff"))
        itemClickListener?.onItemClick(v, position)
    }

    /**
     * 设置默认选择项
     * @throws IllegalArgumentException
     * @param position 默认选择项位置
     */
    fun setDefaultChoose(position: Int) {
        // With no children this throws NullPointerException; only out-of-range positions throw
        // IllegalArgumentException.
        if (childCount <= 0) {
            throw NullPointerException("没有子 View")
        }
        // -1 is accepted and means clear without highlighting; with 3 children, valid positions
        // are -1 to 2.
        if (position < -1 || position >= childCount) {
            throw IllegalArgumentException("非法位置")
        }
        resetItems()
        if (position == -1) {
            return
        }
        val itemView = getChildAt(position)
        // Disabled or non-TextView children stay reset and unhighlighted; no listener call happens
        // here.
        if (itemView != null && itemView.isEnabled && itemView is TextView) {
            itemView.setBackgroundResource(selectedBackgroundRes)
            itemView.setTextColor(Color.parseColor("#ffffff"))
        }
    }



    override fun setLabels(labels: MutableList<FlowBean>?) {
        super.setLabels(labels)
       // Every new label list selects the first item; an empty list selects nothing.
       if (childCount > 0) setDefaultChoose(0)

    }

    /**
     * Stays null until setOnItemClickListener runs, so earlier taps only change highlighting.
     */
    private var itemClickListener: OnItemClickListener2? = null
    interface OnItemClickListener2 {

        /**
         * click界面item时回调
         * @param v 被列表项视图item
         * @param position 被 click列表项位置
         */
        fun onItemClick(v: View?, position: Int)

    }

    fun setOnItemClickListener(listener: OnItemClickListener2) {
         itemClickListener = listener
    }

}
