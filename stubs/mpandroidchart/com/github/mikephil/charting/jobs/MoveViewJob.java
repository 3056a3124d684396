// Stand-in for MPAndroidChart (not served), written from the app's callers; the chart renderer is not rebuilt.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool;

/** A pending move of the chart's view; the app replaces the shared pool by reflection. */
public class MoveViewJob {
    private static ObjectPool<MoveViewJob> pool;
    protected final float xValue, yValue;
    protected final View view;

    public MoveViewJob(Object viewPortHandler, float xValue, float yValue, Object transformer, View view) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.view = view;
    }
}
