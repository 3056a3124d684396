// Stand-in for SmartTable (not served), written from the app's callers; the table renderer is not rebuilt.
package com.bin.david.form.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A plain view that keeps the table's rows and settings; it draws nothing. */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final List<T> data = new ArrayList<>();

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        invalidate();
    }

    /** Adds rows at the end (isFoot) or at the top. */
    public void addData(List<T> list, boolean isFoot) {
        if (list == null) return;
        if (isFoot) data.addAll(list);
        else data.addAll(0, list);
        invalidate();
    }
}
