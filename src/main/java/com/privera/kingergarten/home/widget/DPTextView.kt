package com.privera.kingergarten.home.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text button on a rounded solid background whose colour the screen sets (send enabled/disabled). */
class DPTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setSolidColor(color: Int) {
        background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = 4 * resources.displayMetrics.density
        }
    }
}
