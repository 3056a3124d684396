/*
 * Captures 16 kHz mono 16-bit microphone audio and hands it to registered short-array and
 * byte-array listeners. Listener changes call refreshAudioStatus, which starts recording when the
 * first listener arrives and stops it when the last leaves. startRecord runs two threads. A read
 * thread regroups AudioRecord reads into blocks of exactly bufferSize samples and queues copies in
 * shortBuffers; a send thread dequeues them, optionally applies WebRTC noise suppression and gain
 * control, then delivers each block to short listeners and, as little-endian bytes, to byte
 * listeners. stopRecord only clears the loop flags, and the threads then wind down on their own.
 */
package com.privera.kingergarten.framework.audio.mic;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.privera.kingergarten.framework.base.BaseApplication;
import com.privera.kingergarten.framework.logger.Logger;
import com.privera.kingergarten.framework.utils.ToastUtils;
import com.webrtc.jni.WebRtcUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 麦克风录音单例，将录音得到的PCM数据分发给已注册的监听者。
 */
public class AudioCapture {
    /**
     * Created lazily in startRecord; the read thread releases it and sets it to null when it
     * stops, so the next start builds a new one.
     */
    private AudioRecord recorder = null;
    /**
     * Controls the read loop and is what refreshAudioStatus checks; it is volatile so the worker
     * thread sees stopRecord's write.
     */
    private volatile boolean isRecording = false;
    /**
     * Controls the send loop, the same way isRecording controls the read loop.
     */
    private volatile boolean isFilterPCMProcess = false;
    /**
     * Serializes refreshAudioStatus so concurrent listener changes cannot both start or both stop
     * recording.
     */
    private Object statusObj = new Object();
    /**
     * Each worker thread holds its lock for its whole run, and startRecord takes the same lock to
     * set its flag, so a new start waits until the earlier thread of that kind has finished.
     */
    private Object readThreadLock = new Object();
    private Object sendThreadLock = new Object();

    private static final String TAG = "Microphone";
    /**
     * 采样率:16000
     */
    public static final int SAMPLE_RATE = 16000;
    /**
     * 声道配置
     */
    public static final int CHANNEL_CONFIG = 1;
    /**
     * 声道:单声道
     */
    private static final int CHANNEL_COUNT = 1;
    /**
     * PCM编码:16bit
     */
    public static final PcmFormat AUDIO_FORMAT = PcmFormat.PCM_16BIT;
    /**
     * AudioRecord根据声道、采样率、编码计算出的buff大小
     */
    private int bufferSize;
    /**
     * Target of each recorder.read call, overwritten on every read.
     */
    private short[] byteBuffer;
    /**
     * Gathers partial reads until a full block of bufferSize samples is ready; offset in the read
     * thread counts how many are filled.
     */
    private short[] tempBuffer;

    /**
     * 计算按帧对齐的缓冲区大小
     *
     * @return 对齐后的缓冲区大小
     */
    public int computeBufferSize() {
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT.getAudioFormat());
        // Aligning up to frames for the buffer
        int bytesPerFrame = CHANNEL_COUNT * AUDIO_FORMAT.getBytesPerFrame();
        // For example, a minimum of 1280 bytes is 640 two-byte frames; 640 % 2560 = 640, so 1920
        // is added to reach 2560 frames, and 2560 * 2 / 2 returns 2560.
        int framesForBuffer = minBufferSize / bytesPerFrame;
        if (framesForBuffer % FRAME_SIZE != 0) {
            framesForBuffer += (FRAME_SIZE - framesForBuffer % FRAME_SIZE);
        }
        // With 16-bit mono the result equals the frame count, which is used as the number of
        // shorts per block.
        return framesForBuffer * bytesPerFrame / 2;
    }

    /**
     * 开始录音，初始化录音对象并启动读取和发送线程。
     */
    private void startRecord() {
        synchronized (readThreadLock) {
            isRecording = true;
        }
        synchronized (sendThreadLock) {
            isFilterPCMProcess = true;
        }

        if (recorder == null) {
            // Computed only when a new recorder is made, so it stays fixed for the recorder's
            // life.
            bufferSize = computeBufferSize();
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT.getAudioFormat(), bufferSize);
        }
        // Fresh arrays on every start, sized to the block length that insertShortFrames requires.
        byteBuffer = new short[bufferSize];
        tempBuffer = new short[bufferSize];

        // On failure the error is logged and the warning toast is posted, but execution continues
        // and both threads still start.
        try {
            recorder.startRecording();
        } catch (Exception e) {
            //当前麦克风录音发送异常，检查是否其他app占用录音设备！
            postMicOccupiedWarning();
            Logger.error(TAG, e, "startRecording error");
            e.printStackTrace();
        }

        // byte send thread
        new Thread() {
            @Override
            public void run() {
                synchronized (sendThreadLock) {
                    // Without a checker, gain processing defaults to on.
                    boolean isGainEnabled = true;
                    if (mGainChecker != null) {
                        isGainEnabled = mGainChecker.isGainEnabled();
                    }

                    Logger.info(TAG, "是否支持增益 = " + isGainEnabled);
                    if (isGainEnabled) {
                        // Initialized once per send-thread run and freed after the loop ends, only
                        // when enabled, so init and free stay paired.
                        WebRtcUtils.webRtcAgcInit(0L, 255L, SAMPLE_RATE);
                        WebRtcUtils.webRtcNsInit(SAMPLE_RATE); // Add noise reduction
                    }

                    // Add auto gain control by WebRTC
                    while (isFilterPCMProcess) {//非录音状态,不发送数据.
                        if (shortBuffers.size() > 0) {
                            // remove(0) takes the oldest block first, keeping blocks in capture
                            // order.
                            short[] buffer = shortBuffers.remove(0);

                            if (buffer == null || buffer.length == 0)
                                continue;

                            // The gain step writes its output into this array, which has the same
                            // length as the input.
                            short[] audioBuffer = new short[buffer.length];
                            if (isGainEnabled) {
                                short[] nsProcessedBuffer = WebRtcUtils.webRtcNsProcess(SAMPLE_RATE, buffer.length, buffer);
                                WebRtcUtils.webRtcAgcProcess(nsProcessedBuffer, audioBuffer, buffer.length);
                                if (audioBuffer.length == 0) {
                                    Logger.info(TAG, "降噪失败,使用原始数据");
                                    audioBuffer = buffer;
                                }
                            } else {
                                audioBuffer = buffer;
                            }

                            if (audioBuffer.length > 0) {
                                dispatchToShortFrameListener(audioBuffer);
                                // The byte conversion happens only when a byte listener is
                                // registered; short listeners are always served first.
                                if (byteFrameListeners != null && byteFrameListeners.size() > 0) {
                                    // Each sample becomes two little-endian bytes; for example,
                                    // 0x1234 becomes 0x34 then 0x12. The order is set before
                                    // asShortBuffer so the view inherits it.
                                    ByteBuffer bb = ByteBuffer.allocate(audioBuffer.length * 2); // 原始数据是short,PCM数据是byte,两个字节
                                    bb.order(ByteOrder.LITTLE_ENDIAN);
                                    bb.asShortBuffer().put(audioBuffer);

                                    byte[] audioByteBuffer = new byte[audioBuffer.length * 2];
                                    // The short view has its own position, so bb is still at
                                    // position 0 and this reads from the start.
                                    bb.get(audioByteBuffer, 0, audioBuffer.length * 2);
                                    dispatchToByteFrameListener(audioByteBuffer);
                                }
                            }
                        }
                    }

                    if (isGainEnabled) {
                        WebRtcUtils.webRtcNsFree();
                        WebRtcUtils.webRtcAgcFree();
                    }

                    Logger.info(TAG, "record sent thread stop finish..");
                }
            }
        }.start();

        // audio read thread
        new Thread() {
            // Number of samples already held in tempBuffer, from 0 up to bufferSize - 1.
            private int offset = 0;

            @Override
            public void run() {
                synchronized (readThreadLock) {
                    Logger.info(TAG, "mBufferSize = " + bufferSize);
                    offset = 0; // 偏移量置零

                    // Failures are not reset after a good read. The warning check runs before
                    // tryCounts++, so the seventh failed read of a run posts the warning, and only
                    // once per run.
                    boolean hasShowWarning = false;
                    int tryCounts = 0;
                    while (isRecording) {
                        if (recorder != null) {
                            int bufferReadResult = recorder.read(byteBuffer, 0, bufferSize);
                            if (bufferReadResult <= 0) {
                                if (!hasShowWarning) {
                                    if (tryCounts > 5) {
                                        // 多次读取失败后提示麦克风可能被其他App占用
                                        postMicOccupiedWarning();
                                        hasShowWarning = true;
                                    }
                                    tryCounts++;
                                }
                                Logger.info(TAG, "readSize <0 ");
                                try {
                                    // After 500 ms per failure, that is about three seconds of
                                    // failed reads before the warning.
                                    Thread.sleep(500);//读取错误后,要休眠一定时间,否则会占用过多cpu资源
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                continue;
                            }

                            // A full read with nothing pending is queued straight from byteBuffer
                            // with no copy into tempBuffer.
                            if (bufferReadResult == bufferSize && offset == 0) {
                                //如果buffer刚好被填充满,一并发送.如果offset不等于0,说明上次有数据剩余没发送完,这里必须也要处理才能接着发送.
                                insertShortFrames(byteBuffer);
                                continue;
                            }

                            int remain = offset + bufferReadResult;
                            if (remain == bufferSize) {//这种情况可以正常处理.
                                System.arraycopy(byteBuffer, 0, tempBuffer, offset, bufferReadResult);
                                insertShortFrames(tempBuffer);
                                offset = 0;
                            } else if (remain > bufferSize) {
                                // For example, with bufferSize 2560, offset 2000 and a read of
                                // 1000: 560 samples complete the block, which is queued, and the
                                // other 440 move to the front of tempBuffer, so offset becomes
                                // 440.
                                int needLength = bufferSize - offset;
                                System.arraycopy(byteBuffer, 0, tempBuffer, offset, needLength);
                                insertShortFrames(tempBuffer);
                                offset = 0;
                                int remainLength = bufferReadResult - needLength;
                                offset = remainLength;
                                System.arraycopy(byteBuffer, needLength, tempBuffer, 0, remainLength);
                            } else {//小于bufferSize,进行拼接
                                // Short reads are appended until a later read fills or overflows
                                // the block.
                                System.arraycopy(byteBuffer, 0, tempBuffer, offset, bufferReadResult);
                                offset += bufferReadResult;
                            }
                        }
                    }

                    // The read thread owns recorder teardown. Setting the field to null makes the
                    // next startRecord create a new recorder, and exceptions here are only
                    // printed.
                    try {
                        if (recorder != null) {
                            recorder.stop();
                            recorder.release();
                            recorder = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Blocks the send thread has not yet taken are dropped, and any partial data
                    // in tempBuffer is discarded when offset resets on the next run.
                    shortBuffers.clear();
                }

                Logger.info(TAG, "record read thread stop finish..");
            }
        }.start();

    }

    private void postMicOccupiedWarning() {
        // Called from the read thread and from startRecord; the toast is handed to BaseApplication
        // with zero delay instead of being shown from the calling thread.
        BaseApplication.Companion.postDelayed(new Runnable() {
        @Override
        public void run() {
            ToastUtils.show("当前麦克风录音异常，检查是否其他app占用录音设备！");
        }
    },0L);
    }

    /**
     * 停止录音，录音线程结束后释放录音对象
     */
    private void stopRecord() {
        // Does not wait for the threads: they end after their current pass, and the read thread
        // then releases the recorder.
        isRecording = false;
        isFilterPCMProcess = false;
    }

    /**
     * 插入数据到队列
     */
    private void insertShortFrames(short[] frames) {
        // Arrays of any other length are ignored. The copy is needed because byteBuffer and
        // tempBuffer are overwritten by later reads.
        if (frames != null && frames.length == bufferSize) {
            short[] sound = new short[bufferSize];
            System.arraycopy(frames, 0, sound, 0, bufferSize);
            shortBuffers.add(sound);
        }
    }

    /**
     * The frame alignment unit used by computeBufferSize.
     */
    public static final int FRAME_SIZE = 2560;

    /**
     * 待处理的录音数据队列
     */
    private List<short[]> shortBuffers = Collections.synchronizedList(new ArrayList<short[]>());

    /**
     * The dispatch methods hold these locks while calling listeners, so adding or removing a
     * listener waits until the current frame has been delivered.
     */
    private final Object byteFrameListenersLock = new Object();
    private final Object shortFrameListenersLock = new Object();

    /**
     * Byte frame listener container --> Frame bytes standard
     */
    private List<ByteFrameListener> byteFrameListeners = new ArrayList<>();

    /**
     * Short frame listener container --> Frame shorts standard
     */
    private List<ShortFrameListener> shortFrameListeners = new ArrayList<>();

    /**
     * Add pcm frame shorts listener container
     */
    public void addShortFrameListener(final ShortFrameListener listener) {
        Logger.info(TAG, "addPCMShortListener start");

        boolean isAdded = false;
        synchronized (shortFrameListenersLock) {
            Logger.info(TAG, "addPCMShortListener");
            // Duplicates are ignored, and refreshAudioStatus runs only when a listener was
            // actually added.
            if (!shortFrameListeners.contains(listener)) {
                isAdded = shortFrameListeners.add(listener);
            }
        }
        if (isAdded) {
            //告诉 AudioCapture 添加一个帧监听者
            refreshAudioStatus();
        }
    }

    /**
     * 刷新录音状态
     */
    private void refreshAudioStatus() {
        synchronized (statusObj){
            Logger.info(TAG, "refreshAudioStatus mPCMByteListeners =" + byteFrameListeners.size() + ",mPCMShortListeners = " + shortFrameListeners.size()+",mIsRecording"+isRecording);
            // With no listeners left, recording stops; after that isRecording is false but the
            // count is zero, so the start check below does not fire.
            if (0 == (byteFrameListeners.size() + shortFrameListeners.size()) && isRecording){
                stopRecord();
            }
            // The first listener starts recording; while recording, further listeners just join
            // the dispatch lists.
            if (0 < (byteFrameListeners.size() + shortFrameListeners.size()) && !isRecording){
                startRecord();
            }
        }
    }
    /**
     * 录音核心类
     */
    private AudioCapture() {
    }

    /**
     * 静态内部类持有录音单例
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used; class initialization runs once, so only one
         * instance exists.
         */
        private static AudioCapture mInstance = new AudioCapture();

        private InstanceHolder() {
        }

        public static AudioCapture getInstance() {
            return mInstance;
        }
    }

    /**
     * 返回录音单例
     *
     * @return 录音实例
     */
    public static AudioCapture getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Read once at the start of each send-thread run, so a change takes effect at the next
     * recording start.
     */
    private AudioCapture.GainChecker mGainChecker;

    public void setGainChecker(GainChecker gainChecker) {
        mGainChecker = gainChecker;
    }

    public interface GainChecker {
        boolean isGainEnabled();
    }

    /**
     * PCM数据的Byte帧监听接口
     */
    public interface ByteFrameListener {
        void onFrame(byte[] d);
    }

    /**
     * PCM数据的Short帧监听接口
     */
    public interface ShortFrameListener {
        void onFrame(short[] pcm);
    }

    public void addByteFrameListener(final ByteFrameListener listener) {
        Logger.info(TAG, "addPCMByteListener start");
        synchronized (byteFrameListenersLock) {
            Logger.info(TAG, "addPCMByteListener");
            // No duplicate check: a listener added twice receives each frame twice, and
            // refreshAudioStatus runs on every call.
            byteFrameListeners.add(listener);
        }
        refreshAudioStatus();
    }

    /**
     * Remove pcm frame shorts listener
     */
    public void removeShortFrameListener(final ShortFrameListener listener) {
        Logger.info(TAG, "removePCMShortListener start");

        synchronized (shortFrameListenersLock) {
            Logger.info(TAG, "removePCMShortListener");
            if (shortFrameListeners.contains(listener)) {
                shortFrameListeners.remove(listener);
            }
        }
        // Runs even when the listener was not registered; removing the last listener stops
        // recording.
        refreshAudioStatus();
    }

    public void removeByteFrameListener(final ByteFrameListener listener) {
        Logger.info(TAG, "removePCMByteListener start");
        synchronized (byteFrameListenersLock) {
            Logger.info(TAG, "removePCMByteListener");
            if (byteFrameListeners.contains(listener)) {
                // remove(Object) drops only the first match, so a byte listener added twice must
                // be removed twice.
                byteFrameListeners.remove(listener);
            }
        }
        refreshAudioStatus();
    }

    public void clearListeners(){
        synchronized (shortFrameListenersLock) {
            shortFrameListeners.clear();
        }
        synchronized (byteFrameListenersLock){
            byteFrameListeners.clear();
        }
        // With both lists empty, this stops recording if it is running.
        refreshAudioStatus();
    }

    /**
     * 通知 byte 数组的监听器
     *
     * @param byteArray 数据的字节数组
     */
    private void dispatchToByteFrameListener(byte[] byteArray) {
        // Listeners run on the send thread, each receiving the same byte array.
        synchronized (byteFrameListenersLock) {
            for (ByteFrameListener byteFrameListener : byteFrameListeners) {
                if (null != byteFrameListener) {
                    byteFrameListener.onFrame(byteArray);
                }
            }
        }
    }

    /**
     * 通知 short 数组的监听器
     *
     * @param shortArray 数据的short数组
     */
    private void dispatchToShortFrameListener(short[] shortArray) {
        // The same array instance goes to every short listener; AudioCapture does not write to it
        // again after dispatch.
        synchronized (shortFrameListenersLock) {
            for (ShortFrameListener shortFrameListener : shortFrameListeners) {
                if (null != shortFrameListener) {
                    shortFrameListener.onFrame(shortArray);
                }
            }
        }
    }
}
