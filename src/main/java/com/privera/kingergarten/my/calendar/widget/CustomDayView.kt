package com.privera.kingergarten.my.calendar.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.privera.kingergarten.my.R

/**
 * One day cell of the sign-in calendar, from [layoutResource] (views `date` and `maker`); the
 * adapter copies it for every cell.
 */
class CustomDayView(context: Context, private val layoutResource: Int) : FrameLayout(context) {
    private val dateView: TextView
    private val marker: View

    init {
        View.inflate(context, layoutResource, this)
        dateView = findViewById(R.id.date)
        marker = findViewById(R.id.maker)
    }

    fun copy() = CustomDayView(context, layoutResource)

    /** [day] null leaves the cell empty (before the 1st or after the month's end). */
    fun refresh(day: Int?, marked: Boolean, today: Boolean) {
        dateView.text = day?.toString() ?: ""
        dateView.setTextColor(if (today) Color.parseColor("#FF8A3D") else Color.parseColor("#333333"))
        marker.visibility = if (day != null && marked) View.VISIBLE else View.GONE
    }
}
