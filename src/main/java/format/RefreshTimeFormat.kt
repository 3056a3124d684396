package format

import java.text.DateFormat
import java.text.FieldPosition
import java.text.NumberFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The refresh header's "last updated" time put into [pattern] (e.g. "更新于 %s"): only the time
 * for today, month and day within the year, the full date before that.
 */
class RefreshTimeFormat(private val pattern: String) : DateFormat() {
    init {
        calendar = Calendar.getInstance()
        numberFormat = NumberFormat.getInstance()
    }

    override fun format(date: Date, toAppendTo: StringBuffer, fieldPosition: FieldPosition): StringBuffer {
        val then = Calendar.getInstance().apply { time = date }
        val now = Calendar.getInstance()
        val sameYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        val timePattern = when {
            sameYear && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) -> "HH:mm"
            sameYear -> "M-d HH:mm"
            else -> "yyyy-M-d HH:mm"
        }
        return toAppendTo.append(String.format(pattern, SimpleDateFormat(timePattern, Locale.getDefault()).format(date)))
    }

    override fun parse(source: String, pos: ParsePosition): Date? = null
}
