/*
 * Positions in the inner RecyclerView are day offsets from start: dateAt turns an index into a
 * date, and daysFromStart turns a date back into an index. The adapter's count runs from start to
 * end inclusive. Changing start, end or the label callback refreshes the whole adapter. The
 * selectedPosition setter handles every selection change: it redraws the old and new rows, scrolls
 * to the new one and calls the listener with a 1-based month.
 */
package com.privera.kingergarten.birth.widget.linedatepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar

/**
 * A horizontal line of days from the start to the end date (months 1 to 12). The selected day is
 * marked with a dot; selecting another day, by a tap or through [TimelineView.selectedPosition],
 * reports it to the date-selected listener.
 */
class DatePickerTimeline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Both begin as the current moment and keep that millisecond part after set, because set with
     * six fields leaves MILLISECOND alone.
     */
    private val start: Calendar = Calendar.getInstance()
    private val end: Calendar = Calendar.getInstance()
    private var labelAdapter: ((Calendar, Int) -> String)? = null
    private var listener: ((Int, Int, Int, Int) -> Unit)? = null
    val timelineView = TimelineView(context)

    init {
        addView(timelineView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setStartDate(year: Int, month: Int, day: Int) {
        // Callers give months 1 to 12, while Calendar counts from 0.
        start.set(year, month - 1, day, 0, 0, 0)
        timelineView.adapter?.notifyDataSetChanged()
    }

    fun setEndDate(year: Int, month: Int, day: Int) {
        end.set(year, month - 1, day, 0, 0, 0)
        timelineView.adapter?.notifyDataSetChanged()
    }

    fun setCurrentDate(year: Int, month: Int, day: Int) {
        val current = Calendar.getInstance().apply { set(year, month - 1, day, 0, 0, 0) }
        // A date before start gives a negative index and a date past end gives an index beyond the
        // count, and the setter drops both. Picking the index that is already selected does not
        // call the listener either.
        timelineView.selectedPosition = daysFromStart(current)
    }

    fun setDateLabelAdapter(adapter: (Calendar, Int) -> String) {
        labelAdapter = adapter
        timelineView.adapter?.notifyDataSetChanged()
    }

    fun setOnDateSelectedListener(listener: (year: Int, month: Int, day: Int, index: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Rounding absorbs days that are not 24 hours long. From 1 March to 3 March across a one-hour
     * clock change the gap is 47 hours, or 1.96 days, which rounds to 2.
     */
    private fun daysFromStart(day: Calendar) =
        Math.round((day.timeInMillis - start.timeInMillis) / 86_400_000.0).toInt()

    /**
     * Works on a clone so start is never moved.
     */
    private fun dateAt(index: Int) = (start.clone() as Calendar).apply { add(Calendar.DATE, index) }

    inner class TimelineView(context: Context) : RecyclerView(context) {
        var selectedPosition = 0
            set(value) {
                if (value == field || value < 0 || value >= (adapter?.itemCount ?: 0)) return
                val old = field
                field = value
                adapter?.notifyItemChanged(old)
                adapter?.notifyItemChanged(value)
                scrollToPosition(value)
                val day = dateAt(value)
                // MONTH is 0-based, so 1 is added to report months 1 to 12.
                listener?.invoke(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DATE], value)
            }

        init {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = DayAdapter()
        }
    }

    private inner class DayHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val label = TextView(root.context)
        val day = TextView(root.context)
        val dot = DotView(root.context)

        init {
            val size = (8 * root.resources.displayMetrics.density).toInt()
            val wrap = LinearLayout.LayoutParams.WRAP_CONTENT
            root.addView(label, LinearLayout.LayoutParams(wrap, wrap))
            root.addView(day, LinearLayout.LayoutParams(wrap, wrap))
            root.addView(dot, LinearLayout.LayoutParams(size, size))
        }
    }

    private inner class DayAdapter : RecyclerView.Adapter<DayHolder>() {
        /**
         * With end before start there are no items. Otherwise the end day counts too, so 1 to 3
         * March gives 3.
         */
        override fun getItemCount() = if (end.before(start)) 0 else daysFromStart(end) + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad / 2, pad, pad / 2)
            }
            return DayHolder(root)
        }

        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            val date = dateAt(position)
            val selected = position == timelineView.selectedPosition
            holder.label.text = labelAdapter?.invoke(date, position) ?: ""
            holder.day.text = date[Calendar.DATE].toString()
            holder.day.setTextColor(if (selected) Color.rgb(0xFF, 0x8A, 0x66) else Color.DKGRAY)
            holder.dot.visibility = if (selected) VISIBLE else INVISIBLE
            holder.dot.setColor(Color.rgb(0xFF, 0x8A, 0x66))
            // The position is read at tap time, not bind time. If it is NO_POSITION (-1), the
            // setter ignores it as negative.
            holder.root.setOnClickListener { timelineView.selectedPosition = holder.bindingAdapterPosition }
        }
    }
}
