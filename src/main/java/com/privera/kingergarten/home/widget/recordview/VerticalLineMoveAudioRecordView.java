/*
 * A record view whose cursor is a vertical line that first slides to the view center, then stays
 * there while the content scrolls beneath it. startRecording picks one of the two animations. The
 * line animation's end or cancel handler starts the scroll animation. The scroll animation's end
 * stops recording and reports completion once the maximum duration is reached. Both share
 * lineAnimator and move linearly at samplesPerSecond bar pitches per second, keeping pace with
 * incoming samples. stopRecording cancels them and stores a segment boundary that undo later rolls
 * back to.
 */
package com.privera.kingergarten.home.widget.recordview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

public class VerticalLineMoveAudioRecordView extends BaseDrawAudioRecordView {

    // 竖线动画执行状态
    public volatile boolean verticalLineAnimating = false;

    public VerticalLineMoveAudioRecordView(Context context) {
        super(context);
    }

    public VerticalLineMoveAudioRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalLineMoveAudioRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * When not recording, or while the line is already moving, this only cancels the current
     * animator. Duration in ms is distance times 1000 over pixel speed. For example, cursor 100,
     * center 540, 10 samples/s and pitch 6 give 440000 / 60, about 7333 ms.
     */
    private void startVerticalLineAnimation() {
        if (!recordingActive || verticalLineAnimating) {
            if (lineAnimator != null) {
                lineAnimator.cancel();
            }
            return;
        }
        verticalLineAnimating = true;
        float fromX = cursorX;
        // 总是以中轴线为定点
        float toX = getMeasuredWidth() / 2;
        double dx = Math.abs(toX - fromX) * 1000.0;
        float speed = (float) samplesPerSecond * (barWidth + barGap);
        double duration = dx / speed;
        // ObjectAnimator drives this through a setter named after the property,
        // setTranslateVerticalLineX, on each frame.
        lineAnimator = ObjectAnimator.ofFloat(
                this,
                "translateVerticalLineX",
                fromX,
                toX
        );
        lineAnimator.setInterpolator(new LinearInterpolator());
        lineAnimator.setDuration((long) Math.floor(duration));
        // 随着竖线运动
        followCursor = true;
        lineAnimator.removeAllListeners();
        // Ending and cancelling both hand over to the scroll animation, so the line reaching the
        // center leads straight into scrolling.
        lineAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                verticalLineAnimating = false;
                invalidate();
                lineAnimator.removeAllListeners();
                resumeScrollAnimation(VerticalLineMoveAudioRecordView.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                verticalLineAnimating = false;
                invalidate();
                lineAnimator.removeAllListeners();
                resumeScrollAnimation(VerticalLineMoveAudioRecordView.this);
            }
        });
        lineAnimator.start();
    }

    /**
     * Static entry point the line animation's listeners use to start scrolling on the given view.
     */
    public static void resumeScrollAnimation(VerticalLineMoveAudioRecordView scrollStartVerticalLineAudioRecordView) {
        scrollStartVerticalLineAudioRecordView.startScrollAnimation();
    }

    /**
     * Scrolls from the current position to totalWidth minus half the view width, which puts the
     * end of the recordable width at the center. It moves at the same pixel speed as the line
     * animation, and skips like startVerticalLineAnimation when not recording or already
     * scrolling.
     */
    private void startScrollAnimation() {
        int centerX = getMeasuredWidth() / 2;
        if (!recordingActive || scrollAnimating) {
            if (lineAnimator != null) {
                lineAnimator.cancel();
            }
            return;
        }
        scrollAnimating = true;
        // The right scroll limit is lifted to Integer.MAX_VALUE for the duration of the animation.
        scrollMaxX = Integer.MAX_VALUE;
        float fromX = getScrollX();
        float toX = totalWidth - centerX;
        float dx = Math.abs(toX - fromX) * 1000;
        float speed = (float) samplesPerSecond * (barWidth + barGap);
        double duration = dx / speed;
        lineAnimator = ObjectAnimator.ofFloat(
                this,
                "translateX",
                fromX,
                toX
        );
        lineAnimator.setInterpolator(new LinearInterpolator());
        lineAnimator.setDuration((long) Math.floor(duration));
        lineAnimator.removeAllListeners();
        lineAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scrollAnimating = false;
                invalidate();
                lineAnimator.removeAllListeners();
                // Completion only counts within 100 ms of the maximum. For example,
                // durationMinutes 3 gives a threshold of 179900 ms. Below it, the animation ending
                // leaves recordingActive unchanged.
                if (playbackPositionMs >= TimeUnit.MINUTES.toMillis(durationMinutes) - 100) {
                    stopRecording();
                    if (listener != null) {
                        listener.onRecordComplete();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                scrollAnimating = false;
                invalidate();
                lineAnimator.removeAllListeners();
            }
        });
        lineAnimator.start();

    }

    /**
     * After the base undo, this finds the latest segment boundary below the current sample count,
     * cuts samples back to it and drops the boundaries after it. For example, boundaries [40, 90]
     * with 90 samples keep 40 samples and [40]. With one boundary or none, everything is reset. If
     * no boundary qualifies, nothing changes.
     */
    @Override
    public void undo() {
        super.undo();
        // Undo recording.
        if (segmentEnds.size() > 1) {
            Integer lastSegmentEnd = 0;
            for (int i = segmentEnds.size() - 1; i >= 0; i--) {
                Integer segmentEnd = segmentEnds.get(i);
                if (segmentEnd < samples.size()) {
                    lastSegmentEnd = segmentEnd;
                    break;
                }
            }
            if (lastSegmentEnd > 0) {
                // Clearing subList views shrinks the backing lists in place.
                samples.subList(lastSegmentEnd, samples.size()).clear();
                segmentEnds.subList(
                        segmentEnds.indexOf(lastSegmentEnd) + 1,
                        segmentEnds.size()
                ).clear();
                if (samples.size() > 0) {
                    // Update the content end position.
                    WaveSegment lastSample = samples.get(samples.size() - 1);
                    // The content end is set half a bar plus one gap past the last sample's x, and
                    // the scroll bounds are recomputed from it.
                    contentEndX = Math.round(lastSample.x + (barWidth / 2) + barGap);
                    updateScrollBounds();

                    // Both branches scroll to the new right bound. The cursor goes to the content
                    // end while that is left of center, otherwise to one gap past center in
                    // content coordinates. The position then maps cursorX over totalWidth onto
                    // durationMs.
                    int centerX = getMeasuredWidth() / 2;
                    if (contentEndX < centerX) {
                        // Before scrolling.
                        scrollTo(scrollMaxX, 0);
                        cursorX = contentEndX;
                    } else {
                        // After scrolling.
                        scrollTo(scrollMaxX, 0);
                        cursorX = getScrollX() + centerX + barGap;
                    }
                    // Update position.
                    playbackPositionMs = (long) (cursorX * durationMs / totalWidth);
                } else {
                    resetSamples();
                }
            }
        } else {
            resetSamples();
        }
    }

    @Override
    public float getCenterVerticalLineXWhileTranslateRecord() {
        // This is one gap right of the exact center, the same offset drawCursor uses once the
        // content scrolls.
        return getScrollX() + getMeasuredWidth() / 2 + barGap;
    }

    @Override
    public float getOnTickTranslateXWhileTranslateRecord() {
        // 当前中轴线位置
        return getScrollX() + getMeasuredWidth() / 2;
    }

    /**
     * 跳转到进度 progressPx
     *
     * @param progressPx progress in px
     */
    @Override
    public void seekToProgress(float progressPx) {
        // Seeking only acts while recording. The pixel offset maps linearly onto time over
        // totalWidth; for example, 300 px of 1200 px with durationMs 180000 gives 45000 ms.
        if (!recordingActive) {
            return;
        }
        playbackPositionMs = (long) (progressPx * durationMs / (float) totalWidth);
        if (playbackPositionMs < durationMs) {
            if (listener != null) {
                // If the recorded samples already cover the full duration, recording stops and
                // completes. Otherwise, a seek past the recorded time refreshes progress from the
                // host.
                if (getSampleCount() >= durationMs * samplesPerSecond / 1000) {
                    stopRecording();
                    if (listener != null) {
                        listener.onRecordComplete();
                    }
                } else if (playbackPositionMs > getSampleCount() * msPerSample) {
                    updateProgress(listener.getProgress());
                }
            }
        } else {
            stopRecording();
            if (listener != null) {
                listener.onRecordComplete();
            }
        }

        // While recording, the host is told of every seek as a zero-length range at the new
        // position.
        if (listener != null) {
            listener.onSeekRange(playbackPositionMs, playbackPositionMs);
        }
    }

    /**
     * Short content can scroll left by its own length and right by only one gap. Longer content
     * can scroll right until its end sits at the center. For example, width 1080 and contentEndX
     * 1500 give a max of 960 and a min of -540 - barGap.
     */
    @Override
    public void updateScrollBounds() {
        int startX = getMeasuredWidth() / 2;
        if (contentEndX < startX) {
            // Content end position is before scrolling starts.
            scrollMaxX = barGap;
            scrollMinX = -contentEndX;
        } else {
            // Content end position is after scrolling starts.
            scrollMaxX = contentEndX - startX;
            scrollMinX = -startX - barGap;
        }
    }

    /**
     * Ignored if already recording, and nothing starts once the position has reached the maximum
     * duration. Otherwise the content scrolls when the last sample's right edge reaches one bar
     * pitch left of center. If it does not, the line moves first.
     */
    @Override
    public void startRecording() {
        if (recordingActive) {
            return;
        }
        scrollLocked = false;
        updateScrollBounds();
        // 已达最大时长则不再录制
        if (playbackPositionMs >= TimeUnit.MINUTES.toMillis(durationMinutes)) {
            return;
        }

        // 调整位置
        scrollTo(scrollMaxX, 0);
        // This must be set before either animation starts, since both return early when it is
        // false.
        recordingActive = true;
        float centerX = getMeasuredWidth() / 2 - barWidth - barGap;
        if (getLastSampleLineRightX() >= (getScrollX() + centerX)) {
            // 需要滚动
            startScrollAnimation();
            followCursor = true;
        } else {
            // 不需要滚动
            startVerticalLineAnimation();
            followCursor = false;
        }

        if (listener != null) {
            listener.onRecordStart();
        }
    }

    /**
     * Listeners are removed before cancel, so cancelling the line animation does not restart
     * scrolling through its cancel handler.
     */
    @Override
    public void stopRecording() {
        if (!recordingActive) {
            return;
        }
        scrollLocked = false;
        recordingActive = false;
        followCursor = false;
        verticalLineAnimating = false;
        scrollAnimating = false;
        scroller.abortAnimation();

        if (lineAnimator != null) {
            lineAnimator.removeAllListeners();
            lineAnimator.cancel();
        }
        updateScrollBounds();

        // Mark the end of the recording segment for undo.
        if (samples.size() > 0 && !segmentEnds.contains(samples.size())) {
            // A boundary equal to the sample count is stored only once. markEnd is set only when
            // markEnabled, and drawSampleLines draws a marker after the flagged sample.
            segmentEnds.add(samples.size());
            WaveSegment lastSample = samples.get(samples.size() - 1);
            if (markEnabled) {
                lastSample.markEnd = true;
            }
        }
        if (listener != null) {
            listener.onRecordStop();
        }
    }

    /**
     * 绘制游标竖线
     */
    @Override
    public void drawCursor(Canvas canvas) {
        // cursorX is a view coordinate while left of center or while the line animates, so scrollX
        // is added. Once it is at or past center, or while scrolling, the cursor is pinned one gap
        // right of center in content coordinates.
        float x = cursorX;
        int canvasCenterX = canvas.getWidth() / 2;
        if (verticalLineAnimating || x < canvasCenterX) {
            // Before and in translating animation.
            x += getScrollX();
        } else if (scrollAnimating || (x >= getScrollX() + canvasCenterX - barGap)) {
            // After translating.
            x = getScrollX() + canvasCenterX + barGap;
        }
        drawnCursorX = x;
        // Draw a vertical line for the playback position.
        float cursorStartY = rulerY - cursorRadius;
        // The line runs from the ruler to its mirror below the center, extended by cursorRadius at
        // both ends so the circles sit centered on the ruler and its mirror.
        float cursorEndY = canvas.getHeight() / 2 + (canvas.getHeight() / 2 - rulerY);
        cursorEndY += cursorRadius;
        // Draw circles at both ends of the vertical line.
        canvas.drawCircle(x, cursorStartY + cursorRadius, cursorRadius, cursorPaint);
        canvas.drawCircle(x, cursorEndY - cursorRadius, cursorRadius, cursorPaint);
        // Draw the line itself.
        canvas.drawLine(x, cursorStartY, x, cursorEndY, cursorPaint);

        if (listener != null) {
            if (drawnCursorX <= 0) {
                progressMs = 0;
            } else {
                // Time is the drawn content x divided by the pixel speed. For example, x 600 at 10
                // samples/s and pitch 6 gives 10000 ms.
                progressMs = (long) (drawnCursorX * 1000 / ((float) samplesPerSecond * (barWidth + barGap)));
            }
            // Nothing is reported until content exists. Playback end is reported on every draw
            // while playback is finished and the cursor is at or past the content end.
            if (contentEndX > 0) {
                // 播放完成 且 游标到达边界
                if (isPlaybackFinished()
                        && drawnCursorX >= contentEndX
                ) {
                    listener.onPlaybackEnd();
                }
                listener.onTimeChanged(progressMs);
            }
        }
    }


}
