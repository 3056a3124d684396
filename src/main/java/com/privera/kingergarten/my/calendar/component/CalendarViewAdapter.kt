package com.privera.kingergarten.my.calendar.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.privera.kingergarten.my.calendar.view.MonthPager
import com.privera.kingergarten.my.calendar.widget.CustomDayView
import date.SeedDate

/**
 * The month pages of a MonthPager: page CENTER_POSITION is this month, each page on a month
 * later. Three pages are reused in turn.
 */
class CalendarViewAdapter(
    context: Context,
    onSelectDate: ((SeedDate) -> Unit)?,
    weekStart: CalendarComponent.WeekStart,
    dayView: CustomDayView
) : PagerAdapter() {
    private var onDaySelected: (SeedDate) -> Unit = onSelectDate ?: {}
    private val thisMonth = SeedDate().plusMonths(0)

    val calendars: List<CalendarComponent> =
        List(3) { CalendarComponent(context, weekStart, dayView) { onDaySelected(it) } }

    /** Dates to mark, keyed yyyy-MM-dd; setting them redraws the pages. */
    var markedDates: HashMap<String, String> = HashMap()
        set(value) {
            field = value
            calendars.forEach { it.render(value) }
        }

    fun setOnDaySelected(listener: (SeedDate) -> Unit) {
        onDaySelected = listener
    }

    override fun getCount() = MonthPager.CENTER_POSITION * 2

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = calendars[position % calendars.size]
        (page.parent as? ViewGroup)?.removeView(page)
        page.seedDate = thisMonth.plusMonths(position - MonthPager.CENTER_POSITION)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page may already serve another position.
        if (calendars[position % calendars.size] === obj && (obj as CalendarComponent).parent === container &&
            obj.seedDate == thisMonth.plusMonths(position - MonthPager.CENTER_POSITION)
        ) container.removeView(obj)
    }
}
