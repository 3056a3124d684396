// Stand-in for Logan (not served; a native logger), written from the app's callers.
package com.dianping.logan;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Calendar;

/**
 * Writes each line as plain text (no encryption) to a file per day in the configured path, named by the
 * day's start in milliseconds. init drops files older than the configured days; f flushes.
 */
public class Logan {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static LoganConfig config;
    private static Writer writer;
    private static long writerDay, written;

    public static synchronized void init(LoganConfig loganConfig) {
        config = loganConfig;
        close();
        File dir = new File(config.path);
        dir.mkdirs();
        long oldest = dayStart(System.currentTimeMillis()) - (config.days - 1) * DAY_MS;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            try {
                if (Long.parseLong(file.getName()) < oldest) file.delete();
            } catch (NumberFormatException ignored) {
                // not a day file
            }
        }
    }

    /** Appends one line: time, type, thread, text. */
    public static synchronized void w(String log, int type) {
        if (config == null || config.path == null) return;
        long now = System.currentTimeMillis();
        String line = now + "\t" + type + "\t" + Thread.currentThread().getName() + "\t" + log + "\n";
        try {
            if (writer == null || writerDay != dayStart(now)) open(now);
            if (writer == null || written + line.length() > config.maxFileMb * 1024 * 1024) return;
            writer.write(line);
            written += line.length();
        } catch (IOException e) {
            close();
        }
    }

    public static synchronized void f() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException e) {
            close();
        }
    }

    private static void open(long now) throws IOException {
        close();
        File dir = new File(config.path);
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        if (dir.getUsableSpace() < config.minSdCardBytes) return;
        writerDay = dayStart(now);
        File file = new File(dir, String.valueOf(writerDay));
        written = file.length();
        writer = new BufferedWriter(new FileWriter(file, true));
    }

    private static void close() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
            // the file is left as far as it got
        }
        writer = null;
    }

    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
