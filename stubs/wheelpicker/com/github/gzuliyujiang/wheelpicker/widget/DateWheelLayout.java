// Stand-in for AndroidPicker WheelPicker (not served), written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/** Year, month and day fields that stay inside the range and report each change. */
public class DateWheelLayout extends LinearLayout {
    /**
     * Android NumberPickers stand in for the library's own wheel views, so these fields look and
     * scroll like NumberPicker rather than like the library's wheels.
     */
    private final NumberPicker year, month, day;
    private DateEntity start, end;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = field(context);
        month = field(context);
        day = field(context);
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        start = DateEntity.target(thisYear - 100, 1, 1);
        end = DateEntity.target(thisYear + 100, 12, 31);
        select(thisYear, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker field(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            select(year.getValue(), month.getValue(), day.getValue());
            if (listener != null) listener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        start = startValue;
        end = endValue;
        select(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    public void setDefaultValue(DateEntity value) {
        select(value.getYear(), value.getMonth(), value.getDay());
    }

    /** 0: year-month-day, 1: year-month, 2: month-day. */
    public void setDateMode(int mode) {
        year.setVisibility(mode == 2 ? GONE : VISIBLE);
        day.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedYear() {
        return year.getValue();
    }

    public int getSelectedMonth() {
        return month.getValue();
    }

    public int getSelectedDay() {
        return day.getValue();
    }

    private void select(int y, int m, int d) {
        int key = y * 10000 + m * 100 + d, low = key(start), high = key(end);
        if (key < low) { y = start.getYear(); m = start.getMonth(); d = start.getDay(); }
        if (key > high) { y = end.getYear(); m = end.getMonth(); d = end.getDay(); }
        set(year, start.getYear(), end.getYear(), y);
        set(month, y == start.getYear() ? start.getMonth() : 1, y == end.getYear() ? end.getMonth() : 12, m);
        m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean atStart = y == start.getYear() && m == start.getMonth(), atEnd = y == end.getYear() && m == end.getMonth();
        set(day, atStart ? start.getDay() : 1, atEnd ? Math.min(end.getDay(), last) : last, d);
    }

    private static int key(DateEntity e) {
        return e.getYear() * 10000 + e.getMonth() * 100 + e.getDay();
    }

    static void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(min, max));
        picker.setMinValue(min);
        picker.setValue(value);
    }
}
