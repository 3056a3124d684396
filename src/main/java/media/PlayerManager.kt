package media

import com.privera.kingergarten.home.audio.AudioPlayer

/** Holds the circle voice note that plays now, so a screen can stop or pause it when it leaves. */
class PlayerManager private constructor() {
    private var currentPlayer: AudioPlayer? = null

    /** A new note stops the one playing before it. */
    fun setCurrentPlayer(player: AudioPlayer) {
        if (currentPlayer !== player) stop()
        currentPlayer = player
    }

    fun isCurrent(player: AudioPlayer) = currentPlayer === player

    fun stop() {
        currentPlayer?.release()
        currentPlayer = null
    }

    fun pause() {
        currentPlayer?.pause()
    }

    companion object {
        @JvmStatic
        val instance: PlayerManager by lazy { PlayerManager() }
    }
}
