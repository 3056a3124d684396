/*
 * Callback contract for log file creation, time-range selection, failures with code and message,
 * and the final result.
 */
package com.privera.kingergarten.framework.logger;

public interface LoganEventListener {

    void onFileCreated(String fileName, String filePath);

    void onTimeRangeSet(long from, long to);

    void onFailure(String code, String msg);

    void onResult(boolean success);
}
