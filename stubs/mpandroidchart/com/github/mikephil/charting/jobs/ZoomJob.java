// Stand-in for MPAndroidChart (not served), written from the app's callers; the chart renderer is not rebuilt.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ObjectPool;

/** A pending zoom of the chart's view; the app replaces the shared pool by reflection. */
public class ZoomJob {
    private static ObjectPool<ZoomJob> pool;
    protected final float scaleX, scaleY, xValue, yValue;
    protected final YAxis.AxisDependency axisDependency;
    protected final View view;

    public ZoomJob(Object viewPortHandler, float scaleX, float scaleY, float xValue, float yValue,
                   Object transformer, YAxis.AxisDependency axis, View view) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.xValue = xValue;
        this.yValue = yValue;
        this.axisDependency = axis;
        this.view = view;
    }
}
