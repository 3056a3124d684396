/*
 * Callbacks for playback lifecycle events: start, pause, stop, release, seek and prepared.
 */
package ui.playback

interface PlaybackCallback {
    fun onStart()
    fun onPause()
    fun onStop()
    fun onRelease()
    fun onSeek()
    fun onPrepared()
}
