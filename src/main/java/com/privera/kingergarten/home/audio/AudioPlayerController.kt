package com.privera.kingergarten.home.audio

import android.content.Context
import android.widget.FrameLayout

/**
 * Base of an audio player's control bar: gets the player's state changes and, while playing,
 * asks for a progress update every 300 ms.
 */
abstract class AudioPlayerController(context: Context) : FrameLayout(context) {

    protected var mAudioPlayer: AudioPlayer? = null

    private val progressTask = object : Runnable {
        override fun run() {
            updateProgress()
            postDelayed(this, 300L)
        }
    }

    open fun setAudioPlayer(audioPlayer: AudioPlayer) {
        mAudioPlayer = audioPlayer
    }

    /** [playState] is one of AudioPlayer's STATE_ codes. */
    abstract fun onPlayStateChanged(playState: Int)

    abstract fun resetUi()

    abstract fun updateProgress()

    abstract fun setLength(length: Long)

    internal fun dispatchPlayState(playState: Int) {
        if (playState == AudioPlayer.STATE_PLAYING) startProgress() else stopProgress()
        onPlayStateChanged(playState)
    }

    protected fun startProgress() {
        stopProgress()
        post(progressTask)
    }

    protected fun stopProgress() {
        removeCallbacks(progressTask)
    }

    /** Preparing: the bar keeps its last look until playback starts. */
    protected fun showLoading() {
        updateProgress()
    }
}
