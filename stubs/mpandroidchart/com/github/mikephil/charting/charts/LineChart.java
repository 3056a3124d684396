// Stand-in for MPAndroidChart (not served), written from the app's callers; the chart renderer is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/** A plain view that keeps the chart's data, axes and view settings; it draws nothing. */
public class LineChart extends View {
    /**
     * A plain View that keeps settings and draws nothing, whereas the library's LineChart renders
     * the data, axes, legend and description on screen.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT), axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private LineData data;
    private boolean touchEnabled = true, doubleTapToZoomEnabled = true, dragEnabled = true, scaleEnabled = true,
            drawGridBackground;
    private float zoomX = 1f, zoomY = 1f, centerX, centerY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    /**
     * The library also recomputes axis ranges and offsets when data is set; this stub only stores
     * the data and redraws nothing of it.
     */
    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Zooms by scaleX/scaleY around the value point (xValue, yValue). */
    public void zoom(float scaleX, float scaleY, float xValue, float yValue, YAxis.AxisDependency axis) {
        // Unlike the library, which queues a ZoomJob on its viewport, this stub multiplies the
        // stored factors at once, with no limits, and ignores axis.
        zoomX *= scaleX;
        zoomY *= scaleY;
        centerX = xValue;
        centerY = yValue;
        invalidate();
    }

    /** Centres the view on yValue. */
    public void moveViewToY(float yValue, YAxis.AxisDependency axis) {
        centerY = yValue;
        invalidate();
    }
}
