// Stand-in for MPAndroidChart (not served), written from the app's callers; the chart renderer is not rebuilt.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected float axisMaximum, axisMinimum, granularity = 1f;
    protected int labelCount = 6;
    protected boolean drawGridLinesBehindData = true;
    protected float[] gridDash;
    protected ValueFormatter valueFormatter;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawGridLinesBehindData(boolean behind) {
        drawGridLinesBehindData = behind;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Before setAxisMaximum this stub returns 0, whereas the library returns the maximum worked
     * out from the data.
     */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }
}
