/*
 * Abstract Logan upload task based on SendLogRunnable that carries a level, a timestamp and an
 * event listener through plain getters and setters. Subclasses supply whatever SendLogRunnable
 * leaves abstract. Fields never set stay 0 or null.
 */
package com.privera.kingergarten.framework.logger;

import com.dianping.logan.SendLogRunnable;

/**
 * 日志的记录
 */
public abstract class LoganRecord extends SendLogRunnable {

    /**
     * 等级
     */
    private int level;
    /**
     * 发生的时间
     */
    private long timestamp;
    /**
     * 监听器
     */
    private LoganEventListener listener;

    public int getLevel() {
        return level;
    }

    public LoganEventListener getListener() {
        // Returns null until setListener has been called.
        return listener;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListener(LoganEventListener listener) {
        this.listener = listener;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
