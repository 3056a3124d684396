/*
 * Shows a review post with video: stub inflation finds the player container, the prepare view and
 * the thumbnail inside it, and setVideo later loads the thumbnail and records the row position.
 */
package com.privera.kingergarten.home.adapter.viewholder

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.glide.load
import com.privera.kingergarten.home.R
import xyz.doikki.videocontroller.component.PrepareView

class VideoViewHolder(itemView: View) : CircleViewHolder(itemView, TYPE_TEXT) {
    lateinit var playerContainer: FrameLayout
    lateinit var prepareView: PrepareView
    lateinit var mThumb: ImageView
    var mPosition = 0
    override fun inflateSubView(viewType: Int, viewStub: ViewStub?) {
        viewStub ?: throw IllegalArgumentException("viewStub is null...")
        viewStub.layoutResource = R.layout.home_fragment_circle_video_player
        viewStub.inflate().apply {
            playerContainer = findViewById(R.id.player_container)
            prepareView = findViewById(R.id.prepare_view)
            mThumb = prepareView.findViewById(R.id.thumb)
        }
        // Stores this holder on the row view, so code holding only the view can get back to it.
        itemView.tag = this
    }

    /**
     * An empty URL does nothing, and mPosition keeps its earlier value.
     */
    fun setVideo(videoUrl: String, position: Int) {
        if (videoUrl.isNotEmpty()) {
            mThumb.load(videoUrl) {
                placeholder(android.R.color.darker_gray)
            }
            this.mPosition = position
        }
    }
}
