/*
 * Wraps one OfflineSpeechRecorder to record timestamped MP3 files and forwards its events to a
 * RecordMp3Listener on the main thread. start builds a fresh path and starts the recorder with a
 * stream listener. That listener computes a decibel level for each chunk and posts the start,
 * volume, and stop/finish events through a main-looper Handler. The same recorder is reused, so
 * start succeeds again only after stop.
 */
package com.privera.kingergarten.home.utils

import android.os.Handler
import android.os.Looper
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.framework.utils.FileUtils
import storage.StorageUtils
import java.io.File

class RecordMp3Manager(recordMp3Listener: RecordMp3Listener) {
    private var recorder: OfflineSpeechRecorder? = OfflineSpeechRecorder()
    private var listener: RecordMp3Listener? = recordMp3Listener
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Path of the latest session; start overwrites it, and both deleteRecordFile and the finish
     * event read it.
     */
    private var outputPath = ""

    private fun generateOutputPath(){
        val dirPath = StorageUtils.getDirPath(AppProviders.application) + "/audio/"
        val tmpDir = File(dirPath)
        if (tmpDir.exists().not()) {
            tmpDir.mkdirs()
        }
        // The path always ends in .mp3, so the recorder chooses MP3 encoding; the millisecond
        // timestamp names each file.
        outputPath = dirPath + System.currentTimeMillis() + ".mp3"
    }

    fun start() {
        generateOutputPath()
        recorder?.let {
            it.startRecord(outputPath, object : AudioRecorder.StreamCallListener {

                override fun onAudioData(shortArray: ShortArray, byteArray: ByteArray) {
                    // Computed on the recorder's callback thread; only the result is posted to the
                    // main thread.
                    val decibel = com.privera.kingergarten.home.utils.VolumeCalculator
                        .calculateDecibel(
                            shortArray, shortArray.size
                        )
                    handler.post {
                        listener?.onVolumeChanged(decibel)
                    }
                }

                override fun start() {
                    // Fires only once the recorder has actually started recording.
                    handler.post {
                        listener?.onRecordStart()
                    }
                }

                // Fires after the recorder's encoder has finished and closed the file, so the file
                // at outputPath is closed when onRecordFinish runs.
                override fun stop() {
                    handler.post {
                        listener?.onRecordStop()
                        listener?.onRecordFinish(outputPath)
                    }
                }
            })
        }
    }

    fun stop() {
        recorder?.stop()
    }

    fun deleteRecordFile() {
        val file = File(outputPath)
        if (file.exists()) {
            FileUtils.deleteFile(outputPath)
        }
    }

    /**
     * Closes the current output stream but does not unregister capture or stop the worker threads.
     */
    fun releaseRecorder() {
        recorder?.release()
    }
}
