package com.privera.kingergarten.home.audio.media

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import java.io.FileDescriptor
import java.io.IOException

/**
 * @Desc： 接口
 */

interface MediaPlayerApi {
    /**
     * These listeners are fun interfaces, so callers can pass lambdas. The mp argument is the
     * wrapper that raised the event, not the Android player.
     */
    fun interface OnBufferingUpdateListener {
        fun onBufferingUpdate(mp: MediaPlayerApi, percent: Int)
    }

    fun interface OnCompletionListener {
        fun onCompletion(mp: MediaPlayerApi)
    }

    /**
     * Returning true marks the error as handled. BaseMediaPlayer reports false when no listener is
     * set.
     */
    fun interface OnErrorListener {
        fun onError(mp: MediaPlayerApi, what: Int, extra: Int): Boolean
    }

    fun interface OnInfoListener {
        fun onInfo(mp: MediaPlayerApi, what: Int, extra: Int): Boolean
    }

    /**
     * Called when the media file is ready for playback.
     */
    fun interface OnPreparedListener {
        fun onPrepared(mp: MediaPlayerApi)
    }

    /**
     * Called to indicate the completion of a seek operation.
     */
    fun interface OnSeekCompleteListener {
        fun onSeekComplete(mp: MediaPlayerApi)
    }

    /**
     * Called to indicate the video size
     */
    fun interface OnVideoSizeChangedListener {
        /**
         * sarNum and sarDen form a ratio; NativeMediaPlayer always passes 1 and 1.
         */
        fun onVideoSizeChanged(mp: MediaPlayerApi, width: Int, height: Int, sarNum: Int, sarDen: Int)
    }

    val audioSessionId: Int

    /**
     * Given in milliseconds, the unit seekTo takes, because the controller passes a fraction of
     * duration straight to seekTo.
     */
    val currentPosition: Long

    val dataSource: String

    val duration: Long

    val videoSarDen: Int

    val videoSarNum: Int

    var isLooping: Boolean

    val isPlaying: Boolean

    fun pause()

    fun prepareAsync()

    fun release()

    fun reset()

    /**
     * Takes a Long, although NativeMediaPlayer narrows it to Int before seeking.
     */
    fun seekTo(msec: Long)

    fun setAudioStreamType(streamType: Int)

    @Throws(IOException::class)
    fun setDataSource(context: Context, uri: Uri)

    /**
     * TargetApi only silences lint for API 14; it adds no runtime version check.
     */
    @TargetApi(14)
    @Throws(IOException::class)
    fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>)

    @Throws(IOException::class)
    fun setDataSource(fd: FileDescriptor)

    @Throws(IOException::class)
    fun setDataSource(path: String)

    fun setVolume(leftVolume: Float, rightVolume: Float)

    fun start()

    fun stop()

    /**
     * Register a callback to be invoked when the status of a network
     * stream's buffer has changed.
     */
    fun setOnBufferingUpdateListener(listener: OnBufferingUpdateListener)

    /**
     * Register a callback to be invoked when the end of a media file
     * has been reached during playback.
     */
    fun setOnCompletionListener(listener: OnCompletionListener)

    /**
     * Register a callback to be invoked when an error occurs
     * during an asynchronous operation.
     */
    fun setOnErrorListener(listener: OnErrorListener)

    /**
     * Register a callback to be invoked when an informational event
     * occurs during an asynchronous operation.
     */
    fun setOnInfoListener(listener: OnInfoListener)

    /**
     * Register a callback to be invoked when the media file
     * is loaded and ready to go.
     */
    fun setOnPreparedListener(listener: OnPreparedListener)

    /**
     * Register a callback to be invoked when a seek operation has been
     * completed.
     */
    fun setOnSeekCompleteListener(listener: OnSeekCompleteListener)

    /**
     * Register a callback to be invoked when the video size is
     * known or updated.
     */
    fun setOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener)

    /**
     * Codes to compare against the what and extra values of onError and onInfo.
     * MEDIA_ERROR_UNKNOWN and MEDIA_INFO_UNKNOWN share 1, so a code only has meaning together with
     * the callback that delivered it.
     */
    companion object Constants {
        const val MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200
        const val MEDIA_ERROR_SERVER_DIED = 100
        const val MEDIA_ERROR_UNKNOWN = 1
        const val MEDIA_INFO_BAD_INTERLEAVING = 800
        const val MEDIA_INFO_BUFFERING_END = 702
        const val MEDIA_INFO_BUFFERING_START = 701
        const val MEDIA_INFO_METADATA_UPDATE = 802
        const val MEDIA_INFO_NOT_SEEKABLE = 801
        const val MEDIA_INFO_UNKNOWN = 1
        const val MEDIA_INFO_STARTED = 2
        const val MEDIA_INFO_VIDEO_RENDERING_START = 3
        const val MEDIA_INFO_AUDIO_RENDERING_START = 10002
        const val MEDIA_INFO_VIDEO_TRACK_LAGGING = 700
        const val MEDIA_INFO_NETWORK_BANDWIDTH = 703
        const val MEDIA_INFO_SUBTITLE_ERROR = 900
        const val MEDIA_INFO_UNSUPPORTED_SUBTITLE = 901
        const val MEDIA_INFO_SUBTITLE_TIMED_OUT = 902
        const val MEDIA_INFO_CACHED_URL = 10100
        const val IJKMEDIA_INFO_VIDEO_RENDERING_START = 10001
        const val MEDIA_ERROR_IO = -1004
        const val MEDIA_ERROR_MALFORMED = -1007
        const val MEDIA_ERROR_UNSUPPORTED_DEVICE = -1010
        const val MEDIA_ERROR_TIME_OUT = -110
    }
}
