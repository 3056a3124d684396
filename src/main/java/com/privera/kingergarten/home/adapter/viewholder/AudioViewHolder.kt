/*
 * Shows a review post that carries audio: stub inflation fills audioPlayer, a caller then attaches
 * a CircleAudioPlayerController, and setAudio passes in the URL and duration. attachController
 * must run first, since setAudio reads the lateinit mController and would throw if it were still
 * unset.
 */
package com.privera.kingergarten.home.adapter.viewholder

import android.view.View
import android.view.ViewStub
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.audio.AudioPlayer
import com.privera.kingergarten.home.audio.CircleAudioPlayerController

/**
 * 描述 带有音频信息的发布点评的ViewHolder
 **/
class AudioViewHolder(itemView: View) : CircleViewHolder(itemView, TYPE_AUDIO) {
    lateinit var audioPlayer: AudioPlayer
    lateinit var mController: CircleAudioPlayerController

    override fun inflateSubView(viewType: Int, viewStub: ViewStub?) {
        viewStub ?: throw IllegalArgumentException("viewStub is null...")
        viewStub.layoutResource = R.layout.home_fragment_circle_audio_layout
        viewStub.inflate().apply {
            audioPlayer = findViewById(R.id.audio_player)
        }
    }

    /**
     * An empty URL is skipped; otherwise the duration reaches the controller before the player is
     * set up.
     */
    fun setAudio(audioUrl: String, duration: Long) {
        if (audioUrl.isNotEmpty()) {
            mController.setLength(duration)
            audioPlayer.setUp(audioUrl)
        }
    }

    fun attachController(controller: CircleAudioPlayerController) {
        this.mController = controller
        audioPlayer.setController(mController)
    }
}
