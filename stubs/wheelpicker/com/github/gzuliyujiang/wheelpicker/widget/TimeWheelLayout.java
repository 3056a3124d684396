// Stand-in for AndroidPicker WheelPicker (not served), written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/** Hour, minute and second fields (24-hour) that stay inside the range and report each change. */
public class TimeWheelLayout extends LinearLayout {
    /**
     * Android NumberPickers stand in for the library's wheel views, as in DateWheelLayout.
     */
    private final NumberPicker hour, minute, second;
    private TimeEntity start = TimeEntity.target(0, 0, 0), end = TimeEntity.target(23, 59, 59);
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hour = field(context);
        minute = field(context);
        second = field(context);
        select(0, 0, 0);
    }

    private NumberPicker field(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            select(hour.getValue(), minute.getValue(), second.getValue());
            if (listener != null) listener.onTimeSelected(getSelectedHour(), getSelectedMinute(), getSelectedSecond());
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Even modes hide the seconds, odd modes show them. */
    public void setTimeMode(int mode) {
        // Only the seconds field reacts to the mode: hours keep the 24-hour range set by start and
        // end, so the library's 12-hour modes get no AM/PM wheel here.
        second.setVisibility(mode % 2 != 0 ? VISIBLE : GONE);
    }

    public void setDefaultValue(TimeEntity value) {
        select(value.getHour(), value.getMinute(), value.getSecond());
    }

    public void setRange(TimeEntity startValue, TimeEntity endValue) {
        start = startValue;
        end = endValue;
        select(getSelectedHour(), getSelectedMinute(), getSelectedSecond());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedHour() {
        return hour.getValue();
    }

    public int getSelectedMinute() {
        return minute.getValue();
    }

    public int getSelectedSecond() {
        return second.getValue();
    }

    private void select(int h, int m, int s) {
        int key = h * 3600 + m * 60 + s;
        if (key < key(start)) { h = start.getHour(); m = start.getMinute(); s = start.getSecond(); }
        if (key > key(end)) { h = end.getHour(); m = end.getMinute(); s = end.getSecond(); }
        DateWheelLayout.set(hour, start.getHour(), end.getHour(), h);
        boolean hStart = h == start.getHour(), hEnd = h == end.getHour();
        DateWheelLayout.set(minute, hStart ? start.getMinute() : 0, hEnd ? end.getMinute() : 59, m);
        boolean mStart = hStart && m == start.getMinute(), mEnd = hEnd && m == end.getMinute();
        DateWheelLayout.set(second, mStart ? start.getSecond() : 0, mEnd ? end.getSecond() : 59, s);
    }

    private static int key(TimeEntity e) {
        return e.getHour() * 3600 + e.getMinute() * 60 + e.getSecond();
    }
}
