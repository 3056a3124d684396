/*
 * Keeps one registered callback per player event and lets subclasses forward engine events to them
 * through the dispatch methods, passing itself as the source player. Each setter replaces the
 * earlier listener of that kind, and a dispatch with no listener set does nothing. clearListeners
 * drops all of them at once, so callbacks stop until new listeners are registered.
 */
package com.privera.kingergarten.home.audio.media

abstract class BaseMediaPlayer : MediaPlayerApi {
    private var bufferingListener: MediaPlayerApi.OnBufferingUpdateListener? = null
    private var completionListener: MediaPlayerApi.OnCompletionListener? = null
    private var errorListener: MediaPlayerApi.OnErrorListener? = null
    private var infoListener: MediaPlayerApi.OnInfoListener? = null
    private var preparedListener: MediaPlayerApi.OnPreparedListener? = null
    private var seekCompleteListener: MediaPlayerApi.OnSeekCompleteListener? = null
    private var videoSizeListener: MediaPlayerApi.OnVideoSizeChangedListener? = null

    fun dispatchBufferingUpdate(percent: Int) {
        bufferingListener?.onBufferingUpdate(this, percent)
    }

    fun dispatchCompletion() {
        completionListener?.onCompletion(this)
    }

    /**
     * Returns whether a listener handled the event, and false when no error listener is set;
     * dispatchInfo works the same way.
     */
    fun dispatchError(what: Int, extra: Int): Boolean {
        return errorListener?.onError(this, what, extra) ?: false
    }

    fun dispatchInfo(what: Int, extra: Int): Boolean {
        return infoListener?.onInfo(this, what, extra) ?: false
    }

    fun dispatchPrepared() {
        preparedListener?.onPrepared(this)
    }

    fun dispatchSeekComplete() {
        seekCompleteListener?.onSeekComplete(this)
    }

    /**
     * Sample aspect ratio numbers pass through unchanged; NativeMediaPlayer always sends 1 and 1.
     */
    fun dispatchVideoSizeChanged(width: Int, height: Int, sarNum: Int, sarDen: Int) {
        videoSizeListener?.onVideoSizeChanged(this, width, height, sarNum, sarDen)
    }

    fun clearListeners() {
        preparedListener = null
        completionListener = null
        bufferingListener = null
        seekCompleteListener = null
        videoSizeListener = null
        errorListener = null
        infoListener = null
    }

    /**
     * Only one listener per kind is kept, so a second registration replaces the first without
     * notice.
     */
    override fun setOnBufferingUpdateListener(listener: MediaPlayerApi.OnBufferingUpdateListener) {
        this.bufferingListener = listener
    }

    override fun setOnCompletionListener(listener: MediaPlayerApi.OnCompletionListener) {
        this.completionListener = listener
    }

    override fun setOnErrorListener(listener: MediaPlayerApi.OnErrorListener) {
        this.errorListener = listener
    }

    override fun setOnInfoListener(listener: MediaPlayerApi.OnInfoListener) {
        this.infoListener = listener
    }

    override fun setOnPreparedListener(listener: MediaPlayerApi.OnPreparedListener) {
        this.preparedListener = listener
    }

    override fun setOnSeekCompleteListener(listener: MediaPlayerApi.OnSeekCompleteListener) {
        this.seekCompleteListener = listener
    }

    override fun setOnVideoSizeChangedListener(listener: MediaPlayerApi.OnVideoSizeChangedListener) {
        this.videoSizeListener = listener
    }
}
