/*
 * A video player that plays muted and restarts itself after it finishes. Completion schedules a
 * restart check two seconds later, which starts the video again only if currentState is then 6.
 * Several player callbacks are also forwarded to an optional PlaybackCallback set through
 * setHomeJzPlayerListener.
 */
package com.privera.kingergarten.home.widget.circle

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import com.privera.kingergarten.common.video.mediaPlayer.CommonVpMediaViewPlayer
import com.privera.kingergarten.framework.logger.Logger
import ui.playback.PlaybackCallback

class HomeJzPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CommonVpMediaViewPlayer(context, attrs) {
    private var playerListener: PlaybackCallback? = null

    //自动循环播放
    private fun restartPlayback() {
        Logger.log("HomeCircleView", "视频播放自动循环_开始_执行前== $currentState")
        // If the state has changed during the delay, the restart is skipped.
        if (this@HomeJzPlayer.currentState == 6) {
            startVideo()
            Logger.log("HomeCircleView", "视频播放自动循环_开始_执行后== $currentState")
        }
    }

    override fun onAutoCompletion() {
        // The listener hears onStop before the base completion handling runs.
        playerListener?.onStop()
        super.onAutoCompletion()
        //自动循环播放
        Logger.log("HomeCircleView", "视频播放自动循环播放——准备== $currentState")
        // The delay is two seconds, and restartPlayback checks the state again when it runs.
        Handler().postDelayed({ restartPlayback() }, 2000)
    }

    override fun onPrepared() {
        super.onPrepared()
        // 静音播放
        controller?.setVolume(0f, 0f)
        playerListener?.onPrepared()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
    }

    override fun onStateError() {
        super.onStateError()
        playerListener?.onPause()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        playerListener?.onStart()
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        playerListener?.onRelease()
    }


    override fun reset() {
        playerListener?.onSeek()
        super.reset()
    }

    fun setHomeJzPlayerListener(listener: PlaybackCallback) {
        playerListener = listener
    }
}
