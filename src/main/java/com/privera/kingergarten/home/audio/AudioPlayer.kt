/*
 * Runs a small state machine over one MediaPlayerApi. start goes from idle to preparing, the
 * prepared callback starts playback, completion and errors set their own states, and release drops
 * the player and returns to idle. Every change goes through setState, which forwards the code to
 * the attached controller. setUp must come before start, because the url is only read when start
 * builds the player.
 */
package com.privera.kingergarten.home.audio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.audio.media.MediaPlayerApi
import com.privera.kingergarten.home.audio.media.NativeMediaPlayer
import media.PlayerManager

/**
 * Plays one voice note of a circle post (android MediaPlayer through NativeMediaPlayer) and shows
 * its controller. Only one plays at a time: starting one stops the one PlayerManager holds.
 */
class AudioPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_COMPLETED = 7
        private const val TAG = "AudioPlayer"
    }

    private var url: String? = null
    private var mediaPlayer: MediaPlayerApi? = null
    private var controller: AudioPlayerController? = null
    private var state = STATE_IDLE
    /**
     * The last percent from the buffering callback; release resets it to 0.
     */
    var bufferPercentage = 0
        private set

    /**
     * 0 whenever no player exists, that is before start or after release.
     */
    val currentPosition: Long get() = mediaPlayer?.currentPosition ?: 0L
    val duration: Long get() = mediaPlayer?.duration ?: 0L
    val isIdle get() = state == STATE_IDLE
    val isPreparing get() = state == STATE_PREPARING
    val isPrepared get() = state == STATE_PREPARED
    val isPlaying get() = state == STATE_PLAYING
    val isPaused get() = state == STATE_PAUSED
    val isCompleted get() = state == STATE_COMPLETED

    fun setUp(url: String) {
        this.url = url
    }

    fun setController(controller: AudioPlayerController) {
        // Removes the previous controller view before adding the new one, so at most one control
        // bar is a child.
        removeView(this.controller)
        this.controller = controller
        controller.resetUi()
        controller.setAudioPlayer(this)
        addView(controller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** From idle: prepares the note and plays it once prepared. */
    fun start() {
        // Any other state is ignored, so a second start while preparing or playing creates no
        // second player.
        if (state != STATE_IDLE) return
        PlayerManager.instance.setCurrentPlayer(this)
        val player = NativeMediaPlayer()
        mediaPlayer = player
        // PREPARED is dispatched and at once replaced by PLAYING, so the controller sees both, in
        // that order.
        player.setOnPreparedListener {
            setState(STATE_PREPARED)
            it.start()
            setState(STATE_PLAYING)
        }
        player.setOnBufferingUpdateListener { _, percent -> bufferPercentage = percent }
        player.setOnCompletionListener { setState(STATE_COMPLETED) }
        // Returning true reports the error as handled, which on android MediaPlayer keeps the
        // completion listener from also firing.
        player.setOnErrorListener { _, what, extra ->
            Logger.log(TAG, "error $what/$extra")
            setState(STATE_ERROR)
            true
        }
        try {
            // If setDataSource or prepareAsync throws, the state becomes ERROR and stays there;
            // start only runs from IDLE, so release is needed before another try.
            player.setDataSource(url ?: "")
            player.prepareAsync()
            setState(STATE_PREPARING)
        } catch (e: Exception) {
            Logger.log(TAG, "cannot play $url: ${e.message}")
            setState(STATE_ERROR)
        }
    }

    /** Resumes a prepared, paused or finished note. */
    fun prepareAsync() {
        // With no player yet, whether idle or released, this falls back to a full start; from
        // PREPARING, PLAYING or ERROR it does nothing.
        val player = mediaPlayer ?: return start()
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            player.start()
            setState(STATE_PLAYING)
        }
    }

    fun pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer?.pause()
            setState(STATE_PAUSED)
        }
    }

    /**
     * Seeks only when a player exists and leaves the state as it is.
     */
    fun seekTo(position: Long) {
        mediaPlayer?.seekTo(position)
    }

    fun release() {
        // The player is dropped after release, so the next start builds a fresh one.
        mediaPlayer?.release()
        mediaPlayer = null
        bufferPercentage = 0
        setState(STATE_IDLE)
        controller?.resetUi()
    }

    private fun setState(newState: Int) {
        state = newState
        // The controller's dispatch starts progress updates for PLAYING and stops them for every
        // other state.
        controller?.dispatchPlayState(newState)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the manager only when this view is its current player, so a view scrolled away
        // leaves another playing note alone.
        if (PlayerManager.instance.isCurrent(this)) PlayerManager.instance.stop()
    }
}
