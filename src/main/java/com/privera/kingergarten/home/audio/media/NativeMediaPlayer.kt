/*
 * Wraps an Android MediaPlayer behind MediaPlayerApi. Every framework callback goes to one
 * PlayerEventListener, which forwards it into the BaseMediaPlayer dispatch methods, so app-level
 * listeners get this wrapper as source. Position, duration and playing queries catch
 * IllegalStateException and return 0 or false, while control calls go straight to MediaPlayer.
 * reset and release drop the app-level listeners and re-register the internal one, so callers must
 * set their listeners again afterwards.
 */
package com.privera.kingergarten.home.audio.media

import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import java.io.FileDescriptor
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * @Desc： NativeMediaPlayer
 */

class NativeMediaPlayer : BaseMediaPlayer() {
    private val player: MediaPlayer
    private val listener: PlayerEventListener
    private val lock: Any = Any()
    /**
     * Only the String overload of setDataSource records the source here; the Context, Uri and
     * FileDescriptor overloads leave the earlier value.
     */
    override var dataSource = ""
        private set

    init {
        synchronized(lock) {
            player = MediaPlayer()
        }
        player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // The listener must exist before attachListeners runs, since every framework callback is
        // pointed at it.
        listener = PlayerEventListener(this)
        attachListeners()
    }

    @Throws(IOException::class)
    override fun setDataSource(context: Context, uri: Uri) {
        player.setDataSource(context, uri)
    }

    @Throws(IOException::class)
    override fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>) {
        player.setDataSource(context, uri, headers)
    }

    @Throws(IOException::class)
    override fun setDataSource(fd: FileDescriptor) {
        player.setDataSource(fd)
    }

    @Throws(IOException::class)
    override fun setDataSource(path: String) {
        dataSource = path
        val uri = Uri.parse(path)
        val scheme = uri.scheme
        if (!TextUtils.isEmpty(scheme) && scheme == ContentResolver.SCHEME_FILE) {
            player.setDataSource(uri.path)
        } else {
            player.setDataSource(path)
        }
    }

    override fun setAudioStreamType(streamType: Int) {
        player.setAudioStreamType(streamType)
    }

    override val audioSessionId: Int
        get() = player.audioSessionId
    override val currentPosition: Long
        get() {
            // MediaPlayer throws IllegalStateException when queried in a state that does not allow
            // it; that case reads as position 0, and duration below does the same.
            try {
                return player.currentPosition.toLong()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return 0
        }
    /**
     * The sample aspect ratio is fixed at 1:1, the same values onVideoSizeChanged sends.
     */
    override val videoSarNum: Int
        get() = 1
    override val videoSarDen: Int
        get() = 1
    override val duration: Long
        get() {
            try {
                return player.duration.toLong()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return 0
        }
    override var isLooping: Boolean
        get() = player.isLooping
        set(looping) {
            player.isLooping = looping
        }
    override val isPlaying: Boolean
        get() {
            try {
                return player.isPlaying
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return false
        }

    override fun pause() {
        player.pause()
    }

    override fun prepareAsync() {
        player.prepareAsync()
    }

    override fun release() {
        player.release()
        clearListeners()
        attachListeners()
    }

    override fun reset() {
        try {
            player.reset()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // Runs even when reset threw, so app-level listeners are always cleared and must be set
        // again before the next playback.
        clearListeners()
        attachListeners()
    }

    val mediaPlayer: MediaPlayer
        get() = player

    override fun seekTo(msec: Long) {
        // The Long is narrowed to Int, keeping only its low 32 bits, so positions past
        // Int.MAX_VALUE milliseconds wrap around.
        player.seekTo(msec.toInt())
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        player.setVolume(leftVolume, rightVolume)
    }

    override fun start() {
        player.start()
    }

    override fun stop() {
        player.stop()
    }

    private fun attachListeners() {
        player.setOnPreparedListener(listener)
        player.setOnBufferingUpdateListener(listener)
        player.setOnCompletionListener(listener)
        player.setOnSeekCompleteListener(listener)
        player.setOnVideoSizeChangedListener(listener)
        player.setOnErrorListener(listener)
        player.setOnInfoListener(listener)
    }

    /**
     * As an inner class its dispatch calls reach the enclosing NativeMediaPlayer; each callback
     * first checks the weak reference and drops the event when it is empty.
     */
    inner class PlayerEventListener(mp: NativeMediaPlayer) : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
        val playerRef: WeakReference<NativeMediaPlayer> = WeakReference(mp)

        override fun onPrepared(mp: MediaPlayer) {
            if (playerRef.get() == null) return
            dispatchPrepared()
        }

        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
            if (playerRef.get() == null) return
            dispatchBufferingUpdate(percent)
        }

        override fun onCompletion(mp: MediaPlayer) {
            if (playerRef.get() == null) return
            dispatchCompletion()
        }

        override fun onSeekComplete(mp: MediaPlayer) {
            if (playerRef.get() == null) return
            dispatchSeekComplete()
        }

        override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
            if (playerRef.get() == null) return
            dispatchVideoSizeChanged(width, height, 1, 1)
        }

        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            // The && short-circuits, so nothing is dispatched when the reference is empty; false
            // is returned then or when no error listener is set.
            return playerRef.get() != null && dispatchError(what, extra)
        }

        override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            return playerRef.get() != null && dispatchInfo(what, extra)
        }

    }
}
