// Stand-in for MPAndroidChart (not served), written from the app's callers; the chart renderer is not rebuilt.
package com.github.mikephil.charting.interfaces.datasets;

/** A line's data set, as LineData holds it. */
public interface ILineDataSet {
}
