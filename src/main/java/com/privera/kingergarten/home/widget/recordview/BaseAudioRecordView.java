/*
 * Holds the shared model of a recording waveform. Each updateProgress call appends one bar a fixed
 * step further along the content. The two animator setters move either the cursor or the scroll.
 * Each move is turned into a position by the subclass's seekToProgress, reported to the listener
 * and redrawn. During playback, seekTo places the cursor from a time instead and scrolls only once
 * past the view's centre. Derived geometry is computed once in the constructor from density and
 * the initial samplesPerSecond, majorTickInterval and durationMinutes.
 */
package com.privera.kingergarten.home.widget.recordview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * State of the voice-recording waveform: the bars recorded so far (one per 1/samplesPerSecond s,
 * its height asked from the listener), the cursor, the scroll and the ruler's geometry. Subclasses
 * move the cursor and the content with animators ("translateVerticalLineX", "translateX") and draw.
 */
public abstract class BaseAudioRecordView extends View {

    protected final List<WaveSegment> samples = new ArrayList<>();
    protected final List<Integer> segmentEnds = new ArrayList<>();
    protected volatile boolean recordingActive, scrollAnimating, followCursor, scrollLocked;
    protected boolean markEnabled = true, playbackActive;
    protected boolean showTicks = true, showLabels = true, showCursor = true, showCenterLine = true;
    protected float cursorX, drawnCursorX, cursorRadius, majorTickLength, minorTickLength, labelOffsetX, labelSize;
    protected int contentEndX, scrollMaxX, scrollMinX, totalWidth, rulerY, edgeMargin, tickSpacing, markerGap;
    protected int barWidth, barGap, samplesPerSecond = 10, majorTickInterval = 10, durationMinutes = 1;
    protected long durationMs, playbackPositionMs, progressMs, msPerSample;
    protected final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG), majorTickPaint = new Paint(),
            minorTickPaint = new Paint(), labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG), baselinePaint = new Paint(),
            centerLinePaint = new Paint(), upperLinePaint = new Paint(), lowerLinePaint = new Paint(),
            markerPaint = new Paint();
    protected ObjectAnimator lineAnimator;
    protected OverScroller scroller;
    protected RecordControlListener listener;

    public BaseAudioRecordView(Context context) {
        this(context, null);
    }

    public BaseAudioRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAudioRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        // Each is at least 1 px, so the bar step is never zero. At density 3 the step is 6 + 3 = 9
        // px per bar.
        barWidth = Math.max(1, Math.round(2 * dp));
        barGap = Math.max(1, Math.round(dp));
        // At density 3: 9 px × 10 bars a second ÷ 10 = 9 px between ticks, out of 90 px per
        // second.
        tickSpacing = (barWidth + barGap) * samplesPerSecond / majorTickInterval;
        rulerY = Math.round(24 * dp);
        markerGap = Math.round(4 * dp);
        cursorRadius = 3 * dp;
        majorTickLength = 8 * dp;
        minorTickLength = 4 * dp;
        labelSize = 10 * dp;
        edgeMargin = Math.round(16 * dp);
        // 100 ms per bar at 10 bars a second. This is integer division, so rates that don't divide
        // 1000 round down.
        msPerSample = 1000 / samplesPerSecond;
        durationMs = TimeUnit.MINUTES.toMillis(durationMinutes);
        // Width of a full recording: 60000 ms / 100 = 600 bars, × 9 px = 5400 px at density 3.
        totalWidth = (int) (durationMs / msPerSample) * (barWidth + barGap);
        scroller = new OverScroller(context);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(dp);
        majorTickPaint.setColor(Color.GRAY);
        minorTickPaint.setColor(Color.LTGRAY);
        baselinePaint.setColor(Color.LTGRAY);
        centerLinePaint.setColor(Color.LTGRAY);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(labelSize);
        upperLinePaint.setColor(Color.rgb(255, 205, 47));
        upperLinePaint.setStrokeWidth(barWidth);
        lowerLinePaint.setColor(Color.rgb(255, 225, 130));
        lowerLinePaint.setStrokeWidth(barWidth);
        markerPaint.setColor(Color.GRAY);
    }

    public void setRecordCallBack(@Nullable RecordControlListener listener) {
        this.listener = listener;
    }

    public int getSampleCount() {
        return samples.size();
    }

    public float getLastSampleLineRightX() {
        return samples.isEmpty() ? 0 : samples.get(samples.size() - 1).endX;
    }

    /** True while playback moves the cursor (seekTo), until pausePlayback or reset. */
    public boolean isPlaybackFinished() {
        return playbackActive;
    }

    /** Animator property: the cursor line moving towards the centre while recording. */
    public void setTranslateVerticalLineX(float x) {
        cursorX = x;
        // While the cursor line moves, its content x is its screen x plus the current scroll.
        advance(x + getScrollX());
    }

    /** Animator property: the content scrolling under the centred cursor while recording. */
    public void setTranslateX(float x) {
        scrollTo(Math.round(x), 0);
        // The cursor's screen x becomes the subclass's centre-line x less the scroll just applied.
        // Progress is then taken from the subclass's tick position, not from the cursor.
        cursorX = getCenterVerticalLineXWhileTranslateRecord() - getScrollX();
        advance(getOnTickTranslateXWhileTranslateRecord());
    }

    private void advance(float contentX) {
        // The listener gets playbackPositionMs after seekToProgress has run, so whatever the
        // subclass sets there is what gets reported.
        seekToProgress(contentX);
        if (listener != null) {
            listener.onTimeTick(playbackPositionMs);
        }
        invalidate();
    }

    /** Adds one bar of height [progress] (0..1 of the half height). */
    public void updateProgress(float progress) {
        int centerY = getHeight() / 2;
        // Progress is clamped to 0..1 and scaled to the space between the centre and the ruler
        // plus marker gap. Example: height 400 at density 3 gives centre 200, ruler 72, gap 12, so
        // 1.0 makes a 116 px bar.
        float half = Math.max(0f, Math.min(1f, progress)) * (centerY - rulerY - markerGap);
        WaveSegment segment = new WaveSegment();
        // Bar n is centred at n × step + barWidth / 2: the third bar (n = 2) at a 9 px step and 6
        // px width sits at 21.
        segment.x = samples.size() * (barWidth + barGap) + barWidth / 2f;
        segment.endX = segment.x;
        segment.startY = centerY - half;
        segment.endY = centerY;
        samples.add(segment);
        // The content end is the last bar's right edge plus one gap, which is (n + 1) × step: 21 +
        // 3 + 3 = 27 for n = 2.
        contentEndX = Math.round(segment.endX + barWidth / 2f + barGap);
    }

    /** Moves the cursor to [positionMs] of the recording (playback). */
    public void seekTo(long positionMs) {
        // Seeking is ignored while recording, so playback can't move the cursor away from the
        // recording animators.
        if (recordingActive) {
            return;
        }
        playbackActive = true;
        playbackPositionMs = positionMs;
        // Converts time to content x: 1500 ms at a 9 px step and 10 bars a second is 135 px.
        float px = positionMs * (barWidth + barGap) * samplesPerSecond / 1000f;
        int centerX = getWidth() / 2;
        // Up to half the width, the content stays put and the cursor moves. Past that, the content
        // scrolls and the cursor stays centred. Example: width 1080 and 8000 ms give 720 px, so
        // the scroll is 180 and the cursor sits at 540.
        if (px <= centerX) {
            scrollTo(0, 0);
            cursorX = px;
        } else {
            scrollTo(Math.round(px - centerX), 0);
            cursorX = centerX;
        }
        invalidate();
    }

    public void pausePlayback() {
        playbackActive = false;
        invalidate();
    }

    public void reset() {
        // Recording is stopped through the subclass before the samples and position are cleared.
        stopRecording();
        resetSamples();
    }

    public void resetSamples() {
        samples.clear();
        segmentEnds.clear();
        // With the content end at 0, updateScrollBounds below collapses the scroll range to 0..0.
        contentEndX = 0;
        cursorX = 0;
        playbackPositionMs = 0;
        playbackActive = false;
        scrollTo(0, 0);
        updateScrollBounds();
        invalidate();
    }

    /** Takes the last recorded segment back; subclasses trim the samples. */
    public void undo() {
        // The base class only stops a running recording here and leaves samples and segmentEnds as
        // they are.
        if (recordingActive) {
            stopRecording();
        }
    }

    public void updateScrollBounds() {
        scrollMinX = 0;
        // Content can scroll until its end reaches the centre line: 5400 px in a 1080 view gives a
        // maximum of 4860. Shorter content gives 0.
        scrollMaxX = Math.max(0, contentEndX - getWidth() / 2);
    }

    public abstract void startRecording();

    public abstract void stopRecording();

    public abstract void seekToProgress(float progressPx);

    public abstract float getCenterVerticalLineXWhileTranslateRecord();

    public abstract float getOnTickTranslateXWhileTranslateRecord();
}
