/*
 * Backs a photo-picker grid in which each LocalMedia entry gets an image cell with a delete badge,
 * and a trailing add cell appears while more items may be picked. getItemCount decides whether
 * that extra cell exists, and getItemViewType marks the position equal to the list size as the add
 * cell. Deletes change the list, notify RecyclerView and then call onDeleteClick. Item taps go to
 * OnItemClickListener2 with the position read at tap time.
 */
package com.privera.kingergarten.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.load
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.home.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class GridImageAdapter(context: Context) : RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    /**
     * After setData this is the caller's own list object, so changes made outside appear only once
     * the adapter is notified.
     */
    private var mediaList: MutableList<LocalMedia> = ArrayList()
    private var onAddPicClickListener: OnAddPicClickListener? = null
    private var onItemClickListener: OnItemClickListener2? = null
    private var inflater: LayoutInflater?
    private var maxSelectCount = 9 // 最大图片选择数量
    /**
     * Only changes the limit that getItemCount reads; nothing is notified, so a grid already on
     * screen updates at its next refresh.
     */
    fun setMaxSelectCount(selectMax: Int) {
        maxSelectCount = selectMax
    }
    /**
     * Removes without notifying RecyclerView, so the caller must notify; a position at or past the
     * list end is ignored.
     */
    fun remove(position: Int) {
        if (!mediaList.isEmpty() && position < mediaList.size) {
            mediaList.removeAt(position)
        }
    }

    // 判断是否为添加按钮
    private fun isAddItem(position: Int): Boolean {
        // True only for the slot right after the last media item, which exists only when
        // getItemCount added it; e.g. with 3 items, position 3 is the add cell.
        return position == mediaList.size
    }

    // 处理添加按钮点击
    private fun handleAddClick(v: View) {
        onAddPicClickListener?.onAddPicClick()
    }

    // 处理删除按钮点击
    private fun handleDeleteClick(holder: ViewHolder, v: View) {
        // Read when tapped rather than at bind time, because earlier deletes shift cells and a
        // bound index would name the wrong item.
        val position = holder.absoluteAdapterPosition
        if (position != RecyclerView.NO_POSITION && mediaList.size > position) {
            mediaList.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds cells from the removed spot onward so the shifted cells and the add cell
            // refresh; the remaining list size always covers every cell after position.
            notifyItemRangeChanged(position, mediaList.size)
            // Runs after the list and RecyclerView are updated, so the listener sees the new size.
            onAddPicClickListener?.onDeleteClick()
        }
    }

    // 提供安全删除方法
    fun removeItemSafely(position: Int) {
        // Same removal as a delete tap but without onDeleteClick; any exception is printed and
        // swallowed, and if a notify call throws, the item stays removed.
        try {
            if (position != RecyclerView.NO_POSITION && mediaList.size > position) {
                mediaList.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, mediaList.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Returns the live list, so edits made through it skip notification.
     */
    val data: MutableList<LocalMedia>
        get() = mediaList

    /**
     * Keeps the given list by reference and does not notify; notifyDataSetChanged must follow.
     */
    fun setData(list: MutableList<LocalMedia>) {
        mediaList = list
    }

    override fun getItemCount(): Int {
        // A single video or audio item fills the grid alone with no add cell, while a single image
        // still gets one.
        return if (mediaList.size == 1) { // 视频、音频只能添加一个
            val media = mediaList[0]
            val itemSize: Int
            if (PictureMimeType.isHasVideo(media.mimeType) || PictureMimeType.isHasAudio(
                    media.mimeType
                )
            ) mediaList.size else {
                itemSize = mediaList.size + 1
                itemSize
            }
        } else { // 图片
            // Add cell only while under the limit: with maxSelectCount 9, 3 images give 4 cells
            // and 9 images give 9.
            if (mediaList.size < maxSelectCount) mediaList.size + 1 else mediaList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddItem(position)) TYPE_ADD else TYPE_PIC
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The add cell shows a plus icon, reports taps through onAddPicClick, and hides the badge
        // with INVISIBLE so the badge keeps its layout space.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.drawable.bga_pp_ic_plus)
            holder.imageView.setOnClickListener { handleAddClick(it) }
            holder.flagView.visibility = View.INVISIBLE
        } else {
            holder.flagView.visibility = View.VISIBLE
            holder.flagView.setOnClickListener { handleDeleteClick(holder, it) }
            
            val media = mediaList[position]
            val mimeType = media.chooseModel
            val path = media.getDisplayPath()

            // Content-scheme paths are converted to a File through FileUtils, and other paths are
            // used directly; the file only supplies the modified time logged below.
            val file =
                if (PictureMimeType.isContent(media.path)) FileUtils.uriToFile(
                    Uri.parse(media.path),
                    AppProviders.getApplication()
                )
                else File(media.path)
            val lastModified = file.lastModified()
            Logger.log(
                TAG,
                "file.lastModified: " + DateUtils.formatMillis(
                    lastModified,
                    "yyyy-MM-dd HH:mm:ss"
                )
            )

            val duration = media.duration
            // Shown for video MIME types; when chooseModel is the audio type the next block shows
            // it again with the audio icon, and otherwise the video icon is set even where the
            // view stays hidden.
            holder.durationView.visibility = if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE

            if (mimeType == PictureMimeType.ofAudio()) { // 音频
                holder.durationView.apply {
                    visibility = View.VISIBLE
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0)
                }
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0)
            }
            // Set on every media cell, visible or not, so a reused holder never keeps an older
            // duration.
            holder.durationView.text = com.luck.picture.lib.tools.DateUtils.formatDurationTime(duration)

            if (mimeType == PictureMimeType.ofAudio()) { // 音频
                holder.imageView.setImageResource(R.drawable.picture_audio_placeholder)
            } else { // 图片
                // Content URIs of items that are neither cropped nor compressed load as a Uri;
                // otherwise the getDisplayPath string is passed as is.
                holder.imageView.load(
                    if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(path) else path
                ) { crossfade(true) }
            }
            
            // Attached only if OnItemClickListener2 was set before this bind; cells bound earlier
            // get item listeners only when rebound.
            onItemClickListener?.let { click ->
                holder.itemView.setOnClickListener { v -> handleItemClick(holder, click, v) }
                holder.itemView.setOnLongClickListener { v -> handleItemLongClick(holder, click, v) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 创建View
        val inflater = inflater ?: throw NullPointerException("mInflater is null")
        // Both view types use this one layout, and onBindViewHolder alone tells them apart.
        return ViewHolder(inflater.inflate(R.layout.home_nine_photo_item_layout, parent, false))
    }

    interface OnAddPicClickListener {
        fun onAddPicClick()
        fun onDeleteClick()
    }

    /**
     * item监听器
     */
    interface OnItemClickListener2 {
        fun onItemClick(v: View, position: Int)
        fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int, v: View)
    }

    fun setOnAddPicClickListener(onAddPicClickListener: OnAddPicClickListener) {
        this.onAddPicClickListener = onAddPicClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView
        val flagView: ImageView
        val durationView: TextView

        init {
            // 绑定控件
            imageView = view.findViewById(R.id.iv_item_nine_photo)
            flagView = view.findViewById(R.id.iv_item_nine_photo_flag)
            durationView = view.findViewById(R.id.tv_item_nine_duration)
        }
    }

    companion object {
        private const val TAG = "GridImageAdapter"
        /**
         * Returned by getItemViewType; onBindViewHolder tests only for TYPE_ADD.
         */
        const val TYPE_ADD = 1
        const val TYPE_PIC = 2
        
        // 处理Item点击
        private fun handleItemClick(holder: ViewHolder, click: OnItemClickListener2, v: View) {
            val position = holder.getAbsoluteAdapterPosition()
            click.onItemClick(v, position)
        }
        
        // 处理Item长按
        private fun handleItemLongClick(holder: ViewHolder, click: OnItemClickListener2, v: View): Boolean {
            val pos = holder.getAbsoluteAdapterPosition()
            click.onItemLongClick(holder, pos, v)
            // Returning true consumes the long press, so no normal click follows it.
            return true
        }
    }

    init {
        // Set once here; onCreateViewHolder throws if it is null.
        inflater = LayoutInflater.from(context)
    }
}
