/*
 * Callback contract with the host: the view reports recording start, stop and completion, playback
 * end, seeks and time changes, and reads the host's progress through getProgress.
 */
package com.privera.kingergarten.home.widget.recordview;

import androidx.annotation.FloatRange;

/**
 * 录制、播放控制回调
 */
public interface RecordControlListener {

    void onRecordStart();

    void onRecordStop();

    /**
     * 获取当前进度
     *
     * @return Progress in the range [0, 1].
     */
    @FloatRange(from = 0, to = 1)
    float getProgress();

    /**
     * 完成录制
     */
    void onRecordComplete();

    void onPlaybackEnd();

    /**
     * 跳转到某个时刻
     */
    void onSeek(long ms);

    void onResume();

    /**
     * 跳转到某个时刻范围
     */
    void onSeekRange(long startMs, long endMs);

    /**
     * 时间变化回调
     */
    void onTimeChanged(long ms);

    void onTimeTick(long ms);
}
