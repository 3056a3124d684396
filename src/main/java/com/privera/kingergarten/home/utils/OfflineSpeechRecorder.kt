/*
 * Records microphone audio to an MP3 or raw PCM file while handing each captured chunk to a
 * listener. startRecord registers a frame listener with AudioCapture that copies each frame into
 * two queues. A bounded queue is drained by an encode thread that writes LAME-encoded MP3 or
 * little-endian PCM to the output stream. An unbounded queue is drained by a callback thread that
 * passes the samples and their bytes to the StreamCallListener. Both threads poll without blocking
 * until isRecording is false and their queue is empty, and stop must run before the recorder can
 * start again.
 */
package com.privera.kingergarten.home.utils

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioRecord
import androidx.core.content.ContextCompat
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.framework.audio.mic.AudioCapture
import com.privera.kingergarten.framework.logger.Logger
import com.czt.mp3recorder.util.LameUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class OfflineSpeechRecorder : AudioRecorder {
    private var outputStream: FileOutputStream? = null
    private var encodeThread: Thread? = null
    private var callbackThread: Thread? = null
    private var streamListener: AudioRecorder.StreamCallListener? = null
    /**
     * Output buffer for LameUtil.encode and LameUtil.flush, sized in initBuffers.
     */
    private var encodedBuffer: ByteArray? = null
    /**
     * Copy target for each encoded chunk before it is written; initBuffers sizes it larger than
     * encodedBuffer.
     */
    private var mp3Output: ByteArray? = null
    /**
     * Holds at most 100 chunks; put blocks the capture callback when it is full until the encode
     * thread catches up.
     */
    private var encodeQueue: ArrayBlockingQueue<ShortArray>? = null
    /**
     * Unbounded, so offering to it does not wait on the callback thread.
     */
    private var callbackQueue: LinkedBlockingQueue<ShortArray>? = null
    /**
     * isRecording gates the capture listener and keeps both worker loops running; isStopped is
     * cleared by startRecord and set only by stop, so a new session can start only after stop.
     */
    private val isRecording: AtomicBoolean = AtomicBoolean(false)
    private val isStopped: AtomicBoolean = AtomicBoolean(true)
    private var micListener: AudioCapture.ShortFrameListener? = null
    /**
     * Chosen per session from the file path suffix and read by the encode thread.
     */
    private var fileFormat: String = FORMAT_MP3
    /**
     * The callback thread holds this for its whole drain loop, so stop can wait on it for that
     * loop to finish.
     */
    private val lock = Any()

    /**
     * 获取录音数据,并且进行编码
     */
    private fun encodePcmChunk() {
        // Returns at once when the queue is empty, so the encode loop spins rather than waits.
        val tempBuffer: ShortArray? = takeEncodeChunk()
        if (tempBuffer == null) return
        if (fileFormat == FORMAT_MP3) {
            // The same mono buffer is passed as both channel arguments; the first encodedSize
            // bytes of encodedBuffer are the result.
            val encodedSize: Int =
                LameUtil.encode(tempBuffer, tempBuffer, tempBuffer.size, encodedBuffer)
            try {
                System.arraycopy(encodedBuffer!!, 0, mp3Output, 0, encodedSize)
                if (outputStream != null) {
                    outputStream?.write(mp3Output, 0, encodedSize)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (fileFormat == FORMAT_PCM) {
            // Raw PCM output writes each sample as two little-endian bytes, so 100 samples become
            // 200 bytes.
            val shortToByte: ByteArray = pcmToBytes(tempBuffer)
            try {
                if (outputStream != null) {
                    outputStream?.write(shortToByte, 0, shortToByte.size)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun runCallbackStep() {
        val audioData: ShortArray? = takeCallbackChunk()
        if (audioData == null) {
            return
        }
        // Bytes are built for each chunk only while a listener is set; the listener runs on the
        // callback thread, not the main thread.
        if (streamListener != null) {
            val shortToByte: ByteArray = pcmToBytes(audioData)
            streamListener!!.onAudioData(audioData, shortToByte)
        }
    }

    /**
     * 获取 取回调录音音频流
     */
    private fun takeCallbackChunk(): ShortArray? {
        try {
            // Non-blocking check and poll; null means there is nothing to do right now, not that
            // the stream has ended.
            if (callbackQueue?.isEmpty() == true) {
                return null
            }
            return callbackQueue?.poll()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获取 音频流 进行编码
     */
    private fun takeEncodeChunk(): ShortArray? {
        try {
            // poll() returns null on an empty queue instead of blocking, so the worker loop can
            // re-read isRecording and exit once recording ends.
            if (encodeQueue == null || encodeQueue!!.isEmpty()) {
                return null
            }
            return encodeQueue!!.poll()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 初始化参数
     */
    private fun initBuffers() {
        val minBufferSize: Int = AudioRecord.getMinBufferSize(
            16000, 1, AudioCapture.AUDIO_FORMAT.audioFormat
        )
        val bytesPerSample: Int = AudioCapture.AUDIO_FORMAT.bytesPerFrame
        // Rounds the frame count up to a multiple of 2560 samples: if minBufferSize were 1280
        // bytes at 2 bytes per frame, intFrameSize is 640, rest is 640, and frameSize is 640 +
        // 1920 = 2560.
        val intFrameSize: Int = minBufferSize / bytesPerSample
        val lameNumSamples: Int = 2560
        val rest: Int = intFrameSize % lameNumSamples
        val frameSize: Int = if (rest != 0) intFrameSize + (lameNumSamples - rest) else intFrameSize
        val flushRatio: Double = 1.25
        // The integer part is computed first: with frameSize 2560 and 2 bytes it gives 2560*2/2*2
        // = 5120, times 1.25 = 6400.0, so encodedBuffer gets 13600 bytes and mp3Output 20800.
        val mp3bufferSize: Double = frameSize * bytesPerSample / 2 * 2 * flushRatio
        encodedBuffer = ByteArray((7200 + mp3bufferSize).toInt())
        mp3Output = ByteArray((14400 + mp3bufferSize).toInt())
    }

    /**
     * 插入音频流到 队列中 进行评估 录音
     *
     * @param pcmChunk
     */
    private fun offerCallbackChunk(pcmChunk: ShortArray) {
        try {
            if (callbackQueue != null) {
                // put on an unbounded queue does not wait; a failure is only logged and the chunk
                // is not delivered.
                callbackQueue!!.put(pcmChunk)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.i(TAG, "evaluationQueue put error")
        }
    }

    /**
     * 插入音频流到 队列中 进行编码
     *
     * @param pcmChunk
     */
    private fun offerEncodeChunk(pcmChunk: ShortArray) {
        try {
            // Blocks while 100 chunks are pending; an interrupt or other failure drops this chunk
            // and is logged.
            encodeQueue?.put(pcmChunk)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.w(TAG, e, "queue put error")
        }
    }

    private fun pcmToBytes(shorts: ShortArray): ByteArray {
        // Each short becomes two bytes, low byte first, so the sample 0x0102 yields 0x02, 0x01;
        // the buffer's backing array is returned without a further copy.
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(shorts.size * 2)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
        byteBuffer.asShortBuffer().put(shorts)
        return byteBuffer.array()
    }

    /**
     * 开始录音
     *
     * @param filePath
     * @param streamCallListener
     */
    override fun startRecord(filePath: String?, streamCallListener: AudioRecorder.StreamCallListener) {
        // Without RECORD_AUDIO permission nothing is set up and no listener event fires.
        if (ContextCompat.checkSelfPermission(
                AppProviders.application, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            Logger.i(TAG, "录音权限未开启")
            return
        }
        // Starts only from the idle state; any other combination, such as a previous session not
        // yet stopped, is only logged.
        if (isRecording.get() == false && isStopped.get() == true) {
            isRecording.compareAndSet(false, true)
            isStopped.compareAndSet(true, false)
            streamListener = streamCallListener
            try {
                // LAME is initialised even for PCM output; an init failure is printed and setup
                // continues.
                LameUtil.init(16000, 1, 16000, 128, 7)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            initBuffers()
            // Runs on whichever thread AudioCapture delivers frames on; the two copies give each
            // queue its own array, separate from the delivered one and from each other.
            micListener = AudioCapture.ShortFrameListener { shortData ->
                if (isRecording.get()) {
                    val encodePcm: ShortArray = ShortArray(shortData.size)
                    val evaluationPcm: ShortArray = ShortArray(shortData.size)
                    System.arraycopy(shortData, 0, encodePcm, 0, shortData.size)
                    System.arraycopy(shortData, 0, evaluationPcm, 0, shortData.size)
                    Logger.i(
                        TAG,
                        "采集到数据:" + encodePcm.size
                    )
                    offerEncodeChunk(encodePcm)
                    offerCallbackChunk(evaluationPcm)
                }
            }
            try {
                // Only a path ending in pcm selects raw PCM; any other path, including null,
                // selects MP3.
                fileFormat = if (filePath?.endsWith("pcm") == true) {
                    FORMAT_PCM
                } else {
                    FORMAT_MP3
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e(TAG, "获取文件类型失败" + e.message, e)
            }
            try {
                // If the file cannot be opened, including when the path is null, the error is
                // logged and outputStream stays null, so chunks are encoded but not written.
                outputStream = FileOutputStream(File(filePath))
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e(
                    TAG,
                    "创建文件流失败" + e.message, e
                )
            }
            // Queues and threads exist before the listener is registered on the last line, so the
            // first frame already finds both queues.
            encodeQueue = ArrayBlockingQueue<ShortArray>(100)
            callbackQueue = LinkedBlockingQueue<ShortArray>()
            encodeThread = Thread(EncodeRunnable())
            encodeThread!!.start()
            callbackThread = Thread(CallbackRunnable())
            callbackThread!!.start()
            AudioCapture.getInstance().addShortFrameListener(micListener)
        } else {
            Logger.i(
                TAG,
                "startRecord_error: mIsRecording = " + isRecording.get() + ",mIsStop=" + isStopped.get()
            )
        }
    }

    inner class EncodeRunnable : Runnable {
        override fun run() {
            Logger.i(TAG, "编码线程开始")
            // Keeps encoding until recording has ended and the queue is empty; stop clears the
            // queue, so chunks still pending at that moment are discarded, not encoded.
            while (isRecording.get() || !encodeQueue!!.isEmpty()) {
                encodePcmChunk()
            }
            Logger.i(TAG, "编码线程结束")
            if (fileFormat == FORMAT_MP3) {
                try {
                    // Writes the frames LAME still holds, so the MP3 ends with the last encoded
                    // audio.
                    val flushSize: Int = LameUtil.flush(encodedBuffer)
                    if (flushSize > 0) {
                        outputStream?.write(encodedBuffer, 0, flushSize)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // LAME is closed before release closes the file; CallbackRunnable joins this thread,
            // so its stop event fires only after the file is closed.
            LameUtil.close()
            release()
        }
    }

    /**
     * Closes the output stream and drops the thread references; each encode thread calls this when
     * it ends, and callers may also call it directly. The finally block sets outputStream to null
     * even if the first close threw.
     */
    override fun release() {
        Logger.i(TAG, "回收资源")
        try {
            outputStream?.close()
            if (callbackThread != null) {
                callbackThread = null
            }
            if (encodeThread != null) {
                encodeThread = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (outputStream != null) {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    outputStream = null
                }
            }
        }
    }


    inner class CallbackRunnable : Runnable {
        override fun run() {
            // encodeThread is assigned before this thread starts, so this captures the same
            // session's encoder even after release clears the field.
            val sessionEncodeThread: Thread? = encodeThread
            Logger.i(TAG, "开始")
            streamListener?.start()
            // The lock is held for the whole drain loop, which is what stop waits on.
            synchronized(lock) {
                while (isRecording.get() || !callbackQueue!!.isEmpty()) {
                    runCallbackStep()
                }
            }
            try {
                // Waiting for the encoder means stop is reported only after the flush and the file
                // close.
                sessionEncodeThread?.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            streamListener?.stop()
            Logger.i(TAG, "结束")
            callbackQueue?.clear()
        }
    }

    override fun stop() {
        // The listener is unregistered before isRecording is cleared, so no new frames arrive; a
        // frame already inside the listener may still be queued.
        if (isRecording.get()) {
            Logger.i(TAG, "stop停止")
            AudioCapture.getInstance().removeShortFrameListener(micListener)
            isRecording.compareAndSet(true, false)
        }
        isStopped.compareAndSet(false, true)
        // Clearing discards chunks that were not yet encoded or delivered.
        encodeQueue?.clear()
        callbackQueue?.clear()
        val startTime: Long = System.currentTimeMillis()
        Logger.i(TAG, "stop 停止 wait ")
        // If the callback loop has already started, taking the lock blocks until that loop exits;
        // the block itself only logs how long the wait took.
        synchronized(lock) {
            Logger.i(
                TAG,
                "stop 停止 over diff = " + (System.currentTimeMillis() - startTime)
            )
        }
        try {
            // Waits for the flush, the LAME close and the file close before stop returns.
            encodeThread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG: String = "OfflineSpeechRecorder"
        private const val FORMAT_MP3 = "mp3"
        private const val FORMAT_PCM = "pcm"
    }
}
