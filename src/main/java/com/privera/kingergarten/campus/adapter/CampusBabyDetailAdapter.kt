/*
 * Shows a baby detail page as a list of three row kinds: 0 a header with photo, name, class and
 * sex, 1 an inline video player, and 2 a description text. Each video row gets a freshly built
 * controller and starts playing as soon as it is bound. Its VideoView is then recorded in
 * videoViews under its hashCode. The host can pause, resume or release all recorded players, or
 * route a back press to one of them. Recycling a video row unregisters and releases its player,
 * and setNewInstance replaces the registry before new data is bound.
 */
package com.privera.kingergarten.campus.adapter

import android.util.SparseArray
import android.widget.ImageView
import imageloader.load
import imageloader.loadDefault
import com.privera.kingergarten.campus.bean.CampusBabyBean
import com.privera.kingergarten.framework.logger.Logger
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

class CampusBabyDetailAdapter(data: MutableList<CampusBabyBean>) :
    BaseMultiItemQuickAdapter<CampusBabyBean, BaseViewHolder>(data) {

    /**
     * Registry of bound players, keyed by hashCode, so a rebound view keeps a single entry.
     * Entries leave it only through onViewRecycled or resetVideoViews.
     */
    private var videoViews: SparseArray<VideoView>? = null

    init {
        addItemType(0, com.privera.kingergarten.campus.R.layout.campus_baby_item_header_layout)
        addItemType(1, com.privera.kingergarten.campus.R.layout.campus_baby_item_video_layout)
        addItemType(2, com.privera.kingergarten.campus.R.layout.campus_baby_item_desc_layout)
        resetVideoViews();
    }

    private fun resetVideoViews() {
        if (null != videoViews) {
            videoViews!!.clear()
            videoViews = null
        }
        videoViews = SparseArray()
    }

    /**
     * Runs on every bind of a video row. A new controller replaces any earlier one on the view and
     * playback starts right away, so binding a video row begins playing it.
     */
    private fun bindVideo(videoView: VideoView, item: CampusBabyBean) {
        val controller =StandardVideoController(context)
        controller.setEnableOrientation(true)

        val prepareView = PrepareView(context)
        prepareView.setClickStart()

        val thumb : ImageView = prepareView.findViewById(com.privera.kingergarten.campus.R.id.thumb)
        // The thumbnail is loaded from item.video, the same URL later given to the player, and
        // shows a gray placeholder until it loads.
        thumb.load(item.video){
            placeholder(android.R.color.darker_gray)
        }

        controller.addControlComponent(prepareView) //准备播放界面
        controller.addControlComponent(CompleteView(context)) //自动完成播放界面
        controller.addControlComponent(ErrorView(context)) //错误界面
        controller.addControlComponent(VodControlView(context)) //点播控制条
        controller.addControlComponent(GestureView(context)) //滑动控制视图

        videoView.setVideoController(controller)
        videoView.setUrl(item.video)
        videoView.start()
    }

    private fun addVideoView(videoView: VideoView?) {
        if (null != videoViews && null != videoView) {
            try {
                // append acts like put when the key already exists, so rebinding the same
                // VideoView replaces its entry.
                videoViews!!.append(videoView.hashCode(), videoView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun removeVideoView(videoView: VideoView?) {
        if (null != videoViews && null != videoView) {
            try {
                videoViews!!.delete(videoView.hashCode())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dispatches on item.itemType. Unknown types bind nothing.
     */
    override fun convert(holder: BaseViewHolder, item: CampusBabyBean) {
        Logger.info("CampusBayDetailAdapter", "item.string: $item")
        Logger.debug("CampusBabyDetailAdapter", "type: ${item.itemType}, itemViewType: ${holder.itemViewType}")
        when (item.itemType) {
            1 -> {
                val videoView: VideoView = holder.getView(com.privera.kingergarten.campus.R.id.player)
                bindVideo(videoView, item)
                // The player is registered after bindVideo so that pauseVideos, resumeVideos and
                // releaseVideos reach it.
                addVideoView(videoView)
            }
            2 -> {
                Logger.debug("CampusBabyDetailAdapter", "desc: ${item.description}")
                holder.setText(com.privera.kingergarten.campus.R.id.baby_item_desc_tv, item.description)
            }
            0 -> {
                val iv = holder.getView<ImageView>(com.privera.kingergarten.campus.R.id.baby_item_iv)
                iv?.loadDefault(item.headUrl)

                holder.setText(com.privera.kingergarten.campus.R.id.baby_item_name, item.name)
                holder.setText(com.privera.kingergarten.campus.R.id.baby_item_classroom, item.classAndGradeName)
                // Only the exact value "woman" shows the girl label. Any other value shows the boy
                // label.
                holder.setText(com.privera.kingergarten.campus.R.id.baby_item_sex, if (item.sex.equals("woman")) "女孩" else "男孩")
            }
            else -> {}
        }
    }

    /**
     * Only one entry decides the result: the return inside the loop exits on the first index that
     * does not throw. With players at keys 12 and 40, only the one at key 12 (index 0) is asked.
     * If that lookup throws, the next index is tried. An empty or null registry gives false.
     */
    fun handleBackPressed(): Boolean {
        if (null != videoViews && 0 != videoViews!!.size()) {
            val sizes = videoViews!!.size()
            if (sizes > 0) for (i in 0 until sizes) {
                try {
                    val videoView = videoViews!![videoViews!!.keyAt(i)]
                    return if (null != videoView) {
                        videoView.onBackPressed()
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Type 1 rows hold a VideoView. It is unregistered before release so that the bulk pause,
        // resume and release calls no longer include it.
        if (holder.itemViewType == 1) {
            val player = holder.getView<VideoView>(com.privera.kingergarten.campus.R.id.player)
            removeVideoView(player)
            player.release()
        }
    }

    /**
     * Releases every registered player, but the entries stay registered. They leave only on
     * recycle or in resetVideoViews.
     */
    fun releaseVideos() {
        if (null != videoViews && 0 != videoViews!!.size()) {
            val sizes = videoViews!!.size()
            if (sizes > 0) for (i in 0 until sizes) {
                try {
                    val videoView = videoViews!![videoViews!!.keyAt(i)]
                    if (null != videoView) {
                        videoView.release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Resumes each registered player. A failure on one is printed and the remaining players still
     * resume.
     */
    fun resumeVideos() {
        if (null != videoViews && 0 != videoViews!!.size()) {
            val sizes = videoViews!!.size()
            if (sizes > 0) for (i in 0 until sizes) {
                try {
                    val videoView = videoViews!![videoViews!!.keyAt(i)]
                    if (null != videoView) {
                        videoView.resume()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Pauses each registered player, handling errors per entry in the same way as resumeVideos.
     */
    fun pauseVideos() {
        if (null != videoViews && 0 != videoViews!!.size()) {
            val sizes = videoViews!!.size()
            if (sizes > 0) for (i in 0 until sizes) {
                try {
                    val videoView = videoViews!![videoViews!!.keyAt(i)]
                    if (null != videoView) {
                        videoView.pause()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setNewInstance(list: MutableList<CampusBabyBean>?) {
        // The registry is reset first, so players from the old list are dropped and convert
        // registers those of the new list.
        resetVideoViews()
        super.setNewInstance(list)
    }
}
