/*
 * Shows a cover image over a video player and drives both from playback and edge callbacks.
 * Construction inflates the layout, hides both child views and registers this view as the player's
 * listener. setData then shows the image and either loads the URL into the player or hides the
 * player. Playback start fades the image out, pause and stop fade it back in, and onTopReached
 * makes it fully opaque. The player is started from onBottomReached only while isAtEdge holds;
 * position appears only in log lines.
 */
package com.privera.kingergarten.home.widget.circle

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privera.kingergarten.common.utils.AnimationHelper
import com.privera.kingergarten.common.video.mediaPlayer.CommonVpMediaViewPlayer
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.StringUtils
import com.privera.kingergarten.home.R
import ui.playback.EdgeListener
import ui.playback.PlaybackCallback

/**
 *  圈子视频播放
 */
@Deprecated("不满足需求", replaceWith = ReplaceWith("HomeCircleNewPlayerView"))
class HomeCircleJzPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PlaybackCallback,
    EdgeListener {

    /**
     * Both children are looked up once in init, and every later use goes through ?. so a missing
     * view is skipped.
     */
    private var thumbImage: ImageView? = null
    private var player: HomeJzPlayer? = null
    /**
     * Last URL passed to setVideoPlay; an empty string means there is no video, which keeps
     * isAtEdge false.
     */
    private var videoUrl: String = ""

    //当前播放的位置
    private var position = -1

    //图片渐显动画
    private var imageAnimator: ObjectAnimator? = null

    /**
     * Both children start GONE, so nothing shows until setData is called.
     */
    init {
        inflate(context, R.layout.home_fragment_circle_jz_player_view, this)
        thumbImage = findViewById(R.id.home_circle_item_player_show_iv)
        thumbImage?.visibility = View.GONE
        player = findViewById(R.id.home_circle_item_player)
        player?.visibility = View.GONE
        player?.setHomeJzPlayerListener(this)
    }

    /**
     * The cover image is shown in both branches. A null or empty URL hides the player and stores
     * an empty URL, so a reused view stops reporting the previous video as playable.
     */
    fun setData(videoUrl: String?) {
        thumbImage?.visibility = View.VISIBLE
        if (videoUrl != null && videoUrl.isNotEmpty()) {
            player?.visibility = View.VISIBLE
            setVideoPlay(videoUrl)
        } else {
            player?.visibility = View.GONE
            setVideoPlay("")
        }
    }

    /**
     * Only a non-empty URL reaches the player, which is put into its preparing state before setUp
     * gets the URL; an empty URL only clears the stored one.
     */
    private fun setVideoPlay(videoUrl: String) {
        if (player != null) {
            this.videoUrl = videoUrl
            if (!StringUtils.isEmpty(videoUrl)) {
                Logger.log(TAG, "mVideoUrl: $videoUrl")
                player?.onStatePreparing()
                player?.setUp(videoUrl)
                Logger.log(TAG, "铺设视频---数据设置播放    位置   $position")
            }
        }
    }

    /**
     * Playback has begun, so the cover image fades out to reveal the video.
     */
    override fun onStart() {
        Logger.log(TAG, "视频播放生命周期==onStatePlaying   位置===   $position")
        hideThumbImage()

    }

    /**
     * A running fade-out is stopped first, otherwise it would keep lowering alpha after the image
     * is restored; alpha then jumps straight to 1 with no animation.
     */
    override fun onTopReached() {

        Logger.log(TAG, "图片控制_showThumbImg_开始===    ${thumbImage?.alpha}     位置==    $position")
        cancelImageAnimator()
        // 让图片显示出来
        thumbImage?.let {
            if (it.alpha < 1) {
                it.alpha = 1F
                Logger.log(TAG, "图片控制_showThumbImg_执行   位置==    $position")
            }
        }
    }

    /**
     * Pause and stop both bring the cover image back, so the video area is covered while nothing
     * plays.
     */
    override fun onPause() {
        Logger.log(TAG, "视频播放生命周期--onStateError   位置=== $position")
        showThumbImage()
    }

    override fun onStop() {
        Logger.log(TAG, "视频播放生命周期--onStateAutoComplete   位置===   $position")
        showThumbImage()
    }

    /**
     * With no stored URL or a hidden player, this callback does nothing.
     */
    override fun onBottomReached() {
        if (this.isAtEdge()) {
            player?.startVideo()
            Logger.log(TAG, "视频播放生命周期---startVideo  位置  == $position")
        }
    }

    override fun onRelease() {
        Logger.log(TAG, "视频播放生命周期--onStatePreparing   位置===   $position")
    }


    override fun onSeek() {
        Logger.log(TAG, "视频播放生命周期--onReset   位置===   $position")
    }


    /**
     * Bottom edge in screen pixels: the top from getLocationOnScreen plus the view height, so a
     * top of 300 and a height of 200 give 500.
     */
    override fun getBottomY(): Int {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        return location[1] + height
    }

    override fun getTopY(): Int {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        return location[1]
    }

    override fun isAtEdge(): Boolean {
        return player != null && player?.visibility == View.VISIBLE && !StringUtils.isEmpty(videoUrl)
    }

    /**
     * Runs only when alpha is exactly 1, so a half-faded image is left alone. The first call
     * creates the 1000 ms fade-out through AnimationHelper and keeps it; later calls restart that
     * stored animator.
     */
    private fun hideThumbImage() {

        Logger.log(TAG, "图片控制_animationImgHide_开始   位置==     $position")
        thumbImage?.let {
            if (it.alpha == 1F) {
                Logger.log(TAG, "图片控制_animationImgHide_执行    位置==    $position")
                if (imageAnimator == null) {
                    imageAnimator = AnimationHelper.alphaAnimate(it, 1F, 0F, 1000)
                } else {
                    imageAnimator!!.start()
                }
            }
        }
    }


    /**
     * Only the stored fade-out can be cancelled here, because the fade-in built by showThumbImage
     * is never kept.
     */
    private fun cancelImageAnimator() {
        imageAnimator?.let {
            if (it.isRunning) it.cancel()
        }
    }

    /**
     * Runs only when alpha is exactly 0 and builds a new 1000 ms fade-in on every call.
     */
    private fun showThumbImage() {
        Logger.log(TAG, "图片控制_animationImgShow_开始   位置==    $position")
        thumbImage?.let {
            if (it.alpha == 0F) {
                Logger.log(TAG, "图片控制_animationImgShow_执行   位置==    $position")
                AnimationHelper.alphaAnimate(it, 0F, 1F, 1000)
            }
        }
    }


    companion object {

        private const val TAG = "HomeCircleJzPlayerView"
    }

    /**
     * The index is used only in log messages.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    override fun onPrepared() {
        Logger.log(TAG, "视频播放生命周期--onPrepared   位置===   $position")
    }
}
