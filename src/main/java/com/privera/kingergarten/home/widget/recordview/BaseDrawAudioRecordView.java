/*
 * Draws a scrolling audio waveform on top of the state kept by BaseAudioRecordView. onDraw paints,
 * in order, a time ruler with ticks and mm:ss labels, the mirrored sample lines, a cursor supplied
 * by the subclass through drawCursor, and a horizontal center line, each behind its own show flag.
 * Only samples near the current horizontal scroll are drawn. getVisibleSamples finds them by
 * starting at the index implied by getScrollX and stopping once a sample passes the right edge.
 */
package com.privera.kingergarten.home.widget.recordview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

abstract public class BaseDrawAudioRecordView extends BaseAudioRecordView {

    public BaseDrawAudioRecordView(Context context) {
        super(context);
    }

    public BaseDrawAudioRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDrawAudioRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void drawCursor(Canvas canvas);

    /**
     * Ticks sit every tickSpacing pixels in content coordinates, and the index range covers the
     * visible canvas plus edgeMargin on each side. For example, scrollX 300, width 600, margin 50
     * and spacing 10 give indices 25 up to 94. Every majorTickInterval-th index gets a long tick
     * and, when showLabels is set, a label whose value is the major tick count read as seconds.
     */
    private void drawTicks(Canvas canvas) {
        int firstVisibleX = (getScrollX() - edgeMargin) / tickSpacing;
        int lastVisibleX = (getScrollX() + canvas.getWidth() + edgeMargin) / tickSpacing;
        for (int tickIndex = firstVisibleX; tickIndex < lastVisibleX; tickIndex++) {
            float x = tickIndex * tickSpacing;
            if (tickIndex % majorTickInterval == 0) {
                // Draw long ticks.
                canvas.drawLine(x, rulerY - majorTickLength, x, rulerY, majorTickPaint);

                // Draw labels.
                if (showLabels) {
                    // The label sits just right of the tick and is pushed down by two thirds of
                    // labelSize, so it falls inside the long tick's span.
                    canvas.drawText(
                            formatTime(tickIndex / majorTickInterval),
                            x + labelOffsetX + 5,
                            rulerY - majorTickLength + (labelSize / 1.5f),
                            labelPaint
                    );
                }
            } else {
                // Draw short ticks.
                canvas.drawLine(x, rulerY - minorTickLength, x, rulerY, minorTickPaint);
            }
        }
        // The baseline runs from scrollX across one canvas width, so it covers exactly the visible
        // part of the ruler.
        canvas.drawLine(getScrollX(), rulerY, getScrollX() + canvas.getWidth(), rulerY, baselinePaint);
    }

    /**
     * 时间格式化 mm:ss
     *
     * @param majorTickCount 一定周期时刻点计数时长
     */
    private String formatTime(int majorTickCount) {
        // Counts below zero, or past the last major tick that fits in totalWidth, get an empty
        // label, so ticks outside the recordable range stay unlabeled.
        if (majorTickCount < 0 || majorTickCount > (totalWidth / majorTickInterval)) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // UTC keeps any local offset out of the result. For example, count 75 becomes 75000 ms and
        // prints as 01:15. Since hours are not shown, minutes wrap after 59:59.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        date.setTime(TimeUnit.SECONDS.toMillis(majorTickCount));
        return formatter.format(date);
    }

    private void drawCenterLine(Canvas canvas) {
        int centerY = canvas.getHeight() / 2;
        canvas.drawLine(getScrollX(), centerY, getScrollX() + canvas.getWidth(), centerY, centerLinePaint);
    }

    /**
     * Each visible segment is drawn twice: the upper line as stored, and the lower line starting
     * at centerY and shifted by centerY minus startY. A segment flagged markEnd makes the next
     * visible segment also draw a marker line.
     */
    private void drawSampleLines(Canvas canvas) {
        List<WaveSegment> visibleSamples = getVisibleSamples(canvas);
        if (visibleSamples == null || visibleSamples.size() == 0) {
            return;
        }
        int centerY = canvas.getHeight() / 2;
        Integer lastMark = null;
        // The final sample is excluded, so no marker appears after the end of the whole recording.
        WaveSegment lastSegment = samples.get(samples.size() - 1);
        for (int i = 0; i < visibleSamples.size(); i++) {
            WaveSegment segment = visibleSamples.get(i);
            canvas.drawLine(segment.x, segment.startY, segment.endX, segment.endY, upperLinePaint);
            canvas.drawLine(segment.x, centerY, segment.endX, segment.endY + centerY - segment.startY, lowerLinePaint);
            // 分段结束后的第一个样本处画标记线
            if (segment.markEnd && segment != lastSegment) {
                lastMark = i;
            }
            // lastMark + 1 == i picks the segment directly after the marked one within the visible
            // list.
            if (lastMark != null && (lastMark + 1 == i)) {
                // startY works out to rulerY + markerGap, and endY mirrors it about the canvas
                // height, so the marker spans from just below the ruler to its mirror image.
                int startY = centerY - (centerY - rulerY - markerGap);
                int endY = canvas.getHeight() - startY;
                canvas.drawLine(segment.x, startY, segment.endX, endY, markerPaint);
            }
        }
    }

    /**
     * Returns null when there are no samples. Otherwise it returns samples from one bar pitch left
     * of the scroll position up to a right edge that is half a canvas away while recording, or a
     * full canvas otherwise. The start index assumes samples are one pitch (barWidth + barGap)
     * apart and is clamped to the list. For example, scrollX 250 with pitch 5 starts at index 50.
     */
    public List<WaveSegment> getVisibleSamples(Canvas canvas) {
        if (samples.size() == 0) return null;
        // This local list shadows the field, so the field is reached through this.samples below.
        List<WaveSegment> samples = new ArrayList<WaveSegment>();
        int sampleIndex = getScrollX() / (barWidth + barGap);
        if (sampleIndex < 0) {
            sampleIndex = 0;
        } else if (sampleIndex >= this.samples.size()) {
            sampleIndex = this.samples.size() - 1;
        }
        int left = getScrollX() - (barWidth + barGap);
        int right = recordingActive ?
                getScrollX() + (canvas.getWidth() / 2) + (barWidth + barGap)
                : (getScrollX() + canvas.getWidth() + (barWidth + barGap));
        for (int i = sampleIndex; i < this.samples.size(); i++) {
            WaveSegment sample = this.samples.get(i);
            if (sample.x >= left && sample.x + barWidth / 2 <= right) {
                samples.add(sample);
            }
            // Samples are taken to be ordered by x, so the scan ends at the first one past the
            // right edge.
            if (sample.x > right) {
                break;
            }
        }
        return samples;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing order sets the layering: ruler first, then waveform and cursor, with the
        // center line on top.
        if (showTicks) {
            drawTicks(canvas);
        }
        drawSampleLines(canvas);
        if (showCursor) {
            drawCursor(canvas);
        }
        if (showCenterLine) {
            drawCenterLine(canvas);
        }
    }

}
