package date

import java.util.Calendar
import java.util.Locale

/** A calendar day (month 1-12); the no-argument form is today. */
data class SeedDate(val year: Int, val month: Int, val day: Int = 1) {
    constructor() : this(Calendar.getInstance())
    private constructor(c: Calendar) : this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))

    /** The first day of the month [months] after this one (negative: before). */
    fun plusMonths(months: Int): SeedDate {
        val total = year * 12 + (month - 1) + months
        return SeedDate(Math.floorDiv(total, 12), Math.floorMod(total, 12) + 1)
    }

    /** Days in this date's month. */
    fun monthLength(): Int = Calendar.getInstance().run {
        clear(); set(year, month - 1, 1); getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** Day of the week of the month's first day, 0 = Monday … 6 = Sunday. */
    fun firstWeekdayFromMonday(): Int = Calendar.getInstance().run {
        clear(); set(year, month - 1, 1); (get(Calendar.DAY_OF_WEEK) + 5) % 7
    }

    /** yyyy-MM-dd, the form the sign-in records give their day in. */
    fun key(): String = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day)
}
