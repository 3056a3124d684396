/*
 * A header bar for campus page items that inflates its layout, fills the title from a formatted
 * string resource and applies a bold text style at construction.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.framework.ext.util.TextFormatUtils

/**
 * 园区页面条目头部视view
 */
class CampusPageAdapterHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var nameTextView: TextView

    init {
        View.inflate(context, R.layout.campus_fragment_item_campus_tv_header, this)
        nameTextView = this.findViewById(R.id.header_name_tv)
        nameTextView.text = TextFormatUtils.format(resources.getString(R.string.campus_header_name))
            nameTextView.setTextAppearance(context, R.style.CampusTabLayoutBoldTextSize)
    }

    /**
     * Exposes the title TextView so callers can change its text or style after construction.
     */
    fun getNameTv(): TextView {
        return nameTextView
    }
}
