// Stand-in for Logan (not served; a native logger), written from the app's callers.
package com.dianping.logan;

import java.io.File;

/** Uploads one day's log file. */
public abstract class SendLogRunnable {
    public abstract void sendLog(File logFile);
}
