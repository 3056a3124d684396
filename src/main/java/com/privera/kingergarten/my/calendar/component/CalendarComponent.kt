/*
 * Draws one month as a grid of 6 rows by 7 day cells in nested LinearLayouts. Each render fills in
 * the day numbers, today's colour and the marks, and a tap passes that day's date to
 * onDaySelected. Setting seedDate renders again with the last marks, so a page can be moved to
 * another month without resending them.
 */
package com.privera.kingergarten.my.calendar.component

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.privera.kingergarten.my.calendar.widget.CustomDayView
import date.SeedDate

/**
 * One month page: six rows of seven day cells copied from [dayView], weeks starting on
 * [weekStart]; days in [markedDates] (yyyy-MM-dd keys) carry the mark.
 */
@SuppressLint("ViewConstructor")
class CalendarComponent(
    context: Context,
    private val weekStart: WeekStart,
    dayView: CustomDayView,
    private val onDaySelected: (SeedDate) -> Unit
) : LinearLayout(context) {

    enum class WeekStart { Monday, Sunday }

    private val cells = List(42) { dayView.copy() }
    var seedDate = SeedDate()
        set(value) {
            field = value
            render(marks)
        }
    private var marks: Map<String, String> = emptyMap()

    init {
        orientation = VERTICAL
        cells.chunked(7).forEach { week ->
            addView(LinearLayout(context).apply {
                week.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
            }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    fun render(markedDates: Map<String, String>) {
        marks = markedDates
        val today = SeedDate()
        // Example: firstWeekdayFromMonday() of 2 with a Sunday start gives an offset of 3. Cells
        // 0–2 stay empty, cell 3 shows day 1, and a 31-day month fills the grid up to cell 33.
        val offset = (seedDate.firstWeekdayFromMonday() + if (weekStart == WeekStart.Sunday) 1 else 0) % 7
        val length = seedDate.monthLength()
        cells.forEachIndexed { i, cell ->
            val day = (i - offset + 1).takeIf { it in 1..length }
            val date = day?.let { SeedDate(seedDate.year, seedDate.month, it) }
            cell.refresh(day, date != null && marks.containsKey(date.key()), date == today)
            // The listener is replaced on every render; for an empty cell date is null, so a tap
            // does nothing.
            cell.setOnClickListener { date?.let(onDaySelected) }
        }
    }
}
