/*
 * Contract for a recorder that writes a file while streaming captured PCM chunks to a listener,
 * then stops and releases.
 */
package com.privera.kingergarten.home.utils

interface AudioRecorder {
    //开始录音
    fun startRecord(filePath: String?, streamCallListener: StreamCallListener)

    //停止录音
    fun stop()

    //资源回收
    fun release()
    interface StreamCallListener {
        fun onAudioData(shortArray: ShortArray, byteArray: ByteArray)
        fun start()

        fun stop()
    }
}
