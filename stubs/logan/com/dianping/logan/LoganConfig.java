// Stand-in for Logan (not served; a native logger), written from the app's callers.
package com.dianping.logan;

public class LoganConfig {
    final String cachePath, path;
    final long maxFileMb, days, minSdCardBytes;
    final byte[] encryptKey16, encryptIv16;

    private LoganConfig(Builder b) {
        cachePath = b.cachePath;
        path = b.path;
        maxFileMb = b.maxFile;
        days = b.day;
        minSdCardBytes = b.minSdCard;
        encryptKey16 = b.encryptKey16;
        encryptIv16 = b.encryptIv16;
    }

    public static final class Builder {
        private String cachePath, path;
        private long maxFile = 10, day = 7, minSdCard = 50L * 1024 * 1024;
        private byte[] encryptKey16, encryptIv16;

        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        /** The folder the day files are written to. */
        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /** Largest day file, in MB; past it that day's lines are dropped. */
        public Builder setMaxFile(long maxFileMb) {
            this.maxFile = maxFileMb;
            return this;
        }

        /** Days of files kept. */
        public Builder setDay(long day) {
            this.day = day;
            return this;
        }

        public Builder setEncryptKey16(byte[] encryptKey16) {
            this.encryptKey16 = encryptKey16;
            return this;
        }

        public Builder setEncryptIV16(byte[] encryptIv16) {
            this.encryptIv16 = encryptIv16;
            return this;
        }

        /** Free space, in bytes, below which nothing is written. */
        public Builder setMinSDCard(long minSdCardBytes) {
            this.minSdCard = minSdCardBytes;
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig(this);
        }
    }
}
