/*
 * Shows a circular audio control with a play button, a seek bar and elapsed and total time labels,
 * and drives the player held by its AudioPlayerController base. The base reports player states to
 * onPlayStateChanged and asks for updateProgress, which turns position over duration into a 0 to
 * 100 seek bar value. Button taps start, pause or re-prepare the player depending on its state,
 * and releasing the seek bar seeks to that percentage of the duration.
 */
package com.privera.kingergarten.home.audio

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.R
import com.luck.picture.lib.tools.DateUtils

class CircleAudioPlayerController(context: Context) : AudioPlayerController(context), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {
    private var playButton: ImageView? = null
    private var progressBar: SeekBar? = null
    private var progressText: TextView? = null
    private var durationText: TextView? = null

    /**
     * The layout must be inflated into this view before the lookups, because findViewById searches
     * this view's children; the !! below throws if the layout lacks those ids.
     */
    init {
        inflate(context, R.layout.home_fragment_circle_audio_view, this)
        playButton = findViewById(R.id.audio_play_iv)
        progressBar = findViewById(R.id.audio_progress_seekbar)
        progressText = findViewById(R.id.audio_progress_tv)
        durationText = findViewById(R.id.audio_duration_tv)

        playButton!!.setOnClickListener(this)
        progressBar!!.setOnSeekBarChangeListener(this)

    }

    override fun setAudioPlayer(audioPlayer: AudioPlayer) {
        super.setAudioPlayer(audioPlayer)
    }

    override fun onPlayStateChanged(playState: Int) {
        Logger.log(TAG, "playState: $playState")
        // -1 and 7 reset the controls, 2 shows loading, 3 to 6 switch the play button icon
        when (playState) {
            -1 -> {
                resetUi()
            }
            2 -> {
                showLoading()
            }
            3 -> {
                // States 3 and 5 show the pausing icon, 4 and 6 the playing icon; values not
                // listed in this when are only logged.
                playButton?.setImageResource(R.drawable.ic_pausing_icon)
            }
            4 -> {
                playButton?.setImageResource(R.drawable.ic_playing_icon)
            }
            5 -> {
                playButton?.setImageResource(R.drawable.ic_pausing_icon)
            }
            6 -> {
                playButton?.setImageResource(R.drawable.ic_playing_icon)
            }
            7 -> resetUi()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun resetUi() {
        // Stops progress updates through the base first, then clears both seek bar layers; the
        // duration label keeps its last value.
        stopProgress()
        progressBar?.progress = 0
        progressBar?.secondaryProgress = 0
        progressText?.text = "00:00"
        playButton?.setImageResource(R.drawable.ic_playing_icon)
    }

    @SuppressLint("SetTextI18n")
    override fun updateProgress() {
        val audioPlayer = mAudioPlayer
        if (audioPlayer != null) {
            val position: Long = audioPlayer.currentPosition
            val length: Long = audioPlayer.duration
            val bufferPercentage: Int = audioPlayer.bufferPercentage
            // Progress is a percentage of the duration: 30000 ms of 120000 ms gives 30000 * 100 /
            // 120000 = 25, the same scale onStopTrackingTouch reads back.
            val progress = (position * 100f / length).toInt()
            progressBar?.progress = progress
            progressText?.text = DateUtils.formatDurationTime(position)
            durationText?.text = "/" + DateUtils.formatDurationTime(length)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Maps the released seek bar value back to time: progress 25 on a 120000 ms track seeks to
     * 120000 * 25 / 100 = 30000 ms. A preparing or paused player is asked to prepareAsync before
     * the seek.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val audioPlayer = mAudioPlayer
        if (audioPlayer != null) {
            if (audioPlayer.isPreparing || audioPlayer.isPaused) {
                audioPlayer.prepareAsync()
            }
            audioPlayer.seekTo((audioPlayer.duration * seekBar.progress / 100f).toLong())
        }
    }

    override fun onClick(v: View?) {
        // Reading the player into a local once lets the null check cover every later use in this
        // method.
        val audioPlayer = mAudioPlayer
        if (audioPlayer != null) {
            Logger.log(TAG, " isIdle: ${audioPlayer.isIdle}, isPlaying: ${audioPlayer.isPlaying}, isPaused: ${audioPlayer.isPaused}")
            // Branches are tested in order and only the first match runs. A completed player is
            // played again, the same as a paused one.
            when {
                audioPlayer.isIdle -> {
                    audioPlayer.start()
                }
                audioPlayer.isPlaying -> {
                    audioPlayer.pause()
                }
                audioPlayer.isPaused || audioPlayer.isPreparing || audioPlayer.isCompleted -> {
                    audioPlayer.prepareAsync()
                }
                audioPlayer.isPrepared -> {
                    audioPlayer.prepareAsync()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setLength(length: Long) {
        durationText?.text = "/" + DateUtils.formatDurationTime(length)
    }

    companion object {
        private const val TAG = "CircleAudioPlayerController"
    }
}
