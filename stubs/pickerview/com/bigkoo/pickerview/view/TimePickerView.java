// Stand-in for Android-PickerView (not served), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with the custom layout on top and one number field per shown part of the date below it.
 * The fields stay inside the builder's range; returnData hands the chosen date to the listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final LinearLayout root;
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        // With no layoutRes this stub shows nothing above the fields and no buttons, whereas the
        // library falls back to its own layout with confirm and cancel buttons.
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> show(current()));
            pickers[i] = picker;
            if (!builder.type[i]) continue;
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            if (builder.labels != null) {
                TextView label = new TextView(builder.context);
                label.setText(builder.labels[i]);
                // The text size reaches only the labels here; the library applies it to the wheels
                // as well.
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                row.addView(label);
            }
        }
        root.addView(row);
        // A plain Dialog, while the library by default lays the picker over the bottom of the
        // activity's window.
        dialog = new Dialog(builder.context);
        dialog.setContentView(root);
        setDate(builder.date);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Null means now. */
    public void setDate(Calendar date) {
        show(date == null ? Calendar.getInstance() : (Calendar) date.clone());
    }

    /** Hands the chosen date to the builder's listener. */
    public void returnData() {
        if (builder.listener != null) builder.listener.onTimeSelect(current().getTime(), root);
    }

    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void show(Calendar c) {
        Calendar start = builder.startDate, end = builder.endDate;
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        int year = c.get(Calendar.YEAR);
        set(0, start == null ? 1900 : start.get(Calendar.YEAR), end == null ? 2100 : end.get(Calendar.YEAR), year);
        for (int i = 1; i < 6; i++) {
            int value = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int min = i == 1 || i == 2 ? 1 : 0;
            int max = i == 2 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : c.getActualMaximum(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (start != null && sameUpTo(c, start, i)) min = start.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (end != null && sameUpTo(c, end, i)) max = end.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            set(i, min, max, value);
        }
    }

    /** Whether c and bound agree on every field before field i, so that field i is bounded. */
    private static boolean sameUpTo(Calendar c, Calendar bound, int i) {
        for (int k = 0; k < i; k++) if (c.get(FIELDS[k]) != bound.get(FIELDS[k])) return false;
        return true;
    }

    private void set(int i, int min, int max, int value) {
        NumberPicker picker = pickers[i];
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }
}
