/*
 * Mutable settings holder that turns into a Logan configuration. Fields start at default
 * constants, chained setters overwrite them, and build() copies them into the library's builder.
 * The directory and user id are passed only when non-empty, and the key and vector only when
 * non-null. The three numeric limits are always passed.
 */
package com.privera.kingergarten.framework.logger;

import android.text.TextUtils;

/**
 * 日志配置的
 */
public class LoganConfigBuilder {
    /**
     * The fields are public, so they can be set directly or through the setters. Referring forward
     * to the constants below compiles because they are compile-time constants inlined into these
     * initializers.
     */
    public long uploadDays = DEFAULT_UPLOAD_DAYS;
    public long retainDays = DEFAULT_RETAIN_DAYS;
    /**
     * Measured in bytes: the default 50 * 1024 * 1024 is 52,428,800.
     */
    public long maxFileSize = DEFAULT_MAX_FILE_SIZE;
    public boolean consoleLog = DEFAULT_CONSOLE_LOG;
    public boolean debugMode = DEFAULT_DEBUG;
    public String logDir;
    public String userId;
    /**
     * 加密key
     */
    public byte[] encryptKey;
    /**
     * 向量
     */
    public byte[] encryptIv;

    // 默认是上报日志的时间为 10天
    private static final long DEFAULT_UPLOAD_DAYS = 10L;
    // 默认是需要的日志保留为 7天
    private static final long DEFAULT_RETAIN_DAYS = 7L;
    // 默认的最大文件为 50M
    private static final long DEFAULT_MAX_FILE_SIZE = 50L * 1024L * 1024L;
    private static final long DEFAULT_ONE_MB = 1024L * 1024L;
    // 默认是关闭控制日志的
    private static final boolean DEFAULT_CONSOLE_LOG = false;
    // 默认是关闭debug日志的
    private static final boolean DEFAULT_DEBUG = false;

    /**
     * Each call creates a fresh library builder, so calling build twice gives two separate
     * configurations from the same field values.
     */
    public com.dianping.logan.d_2 build() {
        com.dianping.logan.d_2.b builder = new com.dianping.logan.d_2.b();
        // 设置日志所在目录
        if (!TextUtils.isEmpty(logDir)) {
            // TextUtils.isEmpty treats null and "" the same, so either one leaves the directory
            // unset on the builder.
            builder.b(logDir);
        }
        // 设置用户id
        if (!TextUtils.isEmpty(userId)) {
            builder.h(userId);
        }
        // 设置加密秘钥
        if (encryptKey != null) {
            // The key and vector are checked only for null; an empty array is still passed on.
            builder.e(encryptKey);
        }
        // 设置加密向量
        if (encryptIv != null) {
            builder.d(encryptIv);
        }
        // The numeric limits are passed without checks, so zero or negative values reach the
        // library as they are.
        builder.c(retainDays);
        builder.f(uploadDays);
        builder.g(maxFileSize);
        return builder.a();
    }

    /**
     * Every setter returns this for chaining, e.g. new
     * LoganConfigBuilder().setLogDir(dir).setRetainDays(3).build().
     */
    public LoganConfigBuilder setConsoleLog(boolean consoleLog) {
        this.consoleLog = consoleLog;
        return this;
    }

    public LoganConfigBuilder setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public LoganConfigBuilder setLogDir(String logDir) {
        this.logDir = logDir;
        return this;
    }

    public LoganConfigBuilder setRetainDays(long retainDays) {
        this.retainDays = retainDays;
        return this;
    }

    /**
     * The array is stored by reference, so later changes to the caller's array show up in the next
     * build.
     */
    public LoganConfigBuilder setEncryptIv(byte[] encryptIv) {
        this.encryptIv = encryptIv;
        return this;
    }

    public LoganConfigBuilder setEncryptKey(byte[] encryptKey) {
        this.encryptKey = encryptKey;
        return this;
    }

    public LoganConfigBuilder setUploadDays(long uploadDays) {
        this.uploadDays = uploadDays;
        return this;
    }

    public LoganConfigBuilder setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    public LoganConfigBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
