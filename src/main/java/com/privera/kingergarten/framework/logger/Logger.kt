/*
 * Sends each line to Logcat, to Logan's files, or both, depending on whether init has stored a
 * config and whether that config enables debug. Before init, config is null: lines go only to
 * Logcat and the Logan branch is skipped. Every public method only picks a priority and forwards
 * to write, so filtering or formatting changes belong there.
 */
package com.privera.kingergarten.framework.logger

import android.util.Log
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig

/**
 * The app's log: lines go to the console while debug is on (and before init), and to the
 * Logan log files once init has run.
 */
object Logger {
    /**
     * Null until init runs; its presence gates the Logan writes, and its debug flag gates the
     * console output.
     */
    private var config: CommonLogConfig? = null

    @JvmStatic
    fun init(config: CommonLogConfig) {
        Logan.init(
            LoganConfig.Builder()
                .setCachePath(config.cachePath)
                .setPath(config.path)
                .setMaxFile(config.maxFile)
                .setDay(config.day)
                .setEncryptKey16(config.encryptKey16)
                .setEncryptIV16(config.encryptIV16)
                .build()
        )
        // Assigned only after Logan.init returns, so write reaches Logan only once init has
        // completed.
        this.config = config
    }

    private fun write(priority: Int, tag: String?, msg: String?, tr: Throwable? = null) {
        // The stack trace follows the message on a new line, and a null message becomes empty
        // rather than the text "null".
        val text = if (tr == null) msg.orEmpty() else msg.orEmpty() + '\n' + Log.getStackTraceString(tr)
        // "!= false" is true both for a null config and for debug on, so only an initialised
        // config with debug off silences Logcat.
        if (config?.debug != false) {
            Log.println(priority, tag ?: DEFAULT_TAG, text)
        }
        if (config != null) {
            // The tag is folded into the text, and the priority is passed as Logan's log type.
            Logan.w("[${tag ?: DEFAULT_TAG}] $text", priority)
        }
    }

    @JvmStatic fun verbose(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg)
    @JvmStatic fun debug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun d(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun info(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun i(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun log(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun logi(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun logInfo(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun logMessage(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun warn(tag: String?, msg: String?) = write(Log.WARN, tag, msg)
    @JvmStatic fun w(tag: String?, msg: String?) = write(Log.WARN, tag, msg)
    @JvmStatic fun w(tag: String?, tr: Throwable?, msg: String?) = write(Log.WARN, tag, msg, tr)
    @JvmStatic fun error(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun error(tag: String?, msg: String?, tr: Throwable?) = write(Log.ERROR, tag, msg, tr)
    @JvmStatic fun error(tag: String?, tr: Throwable?, msg: String?) = write(Log.ERROR, tag, msg, tr)
    @JvmStatic fun e(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun e(tag: String?, msg: String?, tr: Throwable?) = write(Log.ERROR, tag, msg, tr)
    @JvmStatic fun logError(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun exception(tag: String?, tr: Throwable?, msg: String?) = write(Log.ERROR, tag, msg, tr)
}
