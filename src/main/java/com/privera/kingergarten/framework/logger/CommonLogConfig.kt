package com.privera.kingergarten.framework.logger

/**
 * Settings for Logger: the Logan log files (folders, days kept, size, encryption) and whether
 * lines also go to the console.
 */
class CommonLogConfig {
    var maxFile: Long = 10
        private set
    var day: Long = 7
        private set
    var cachePath: String? = null
        private set
    var path: String? = null
        private set
    var encryptKey16: ByteArray? = null
        private set
    var encryptIV16: ByteArray? = null
        private set
    var appCrash = false
        private set
    var debug = false
        private set

    /** Megabytes the log files may take. */
    fun setMaxFile(mb: Long) = apply { maxFile = mb }
    fun setDay(days: Long) = apply { day = days }
    fun setCachePath(cachePath: String) = apply { this.cachePath = cachePath }
    fun setPath(path: String) = apply { this.path = path }
    fun setEncryptKey16(key: ByteArray) = apply { encryptKey16 = key }
    fun setEncryptIV16(iv: ByteArray) = apply { encryptIV16 = iv }
    fun enableAppCrash(enable: Boolean) = apply { appCrash = enable }
    fun enableDebug(enable: Boolean) = apply { debug = enable }
}
