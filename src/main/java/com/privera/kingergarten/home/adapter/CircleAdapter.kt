/*
 * Binds each CircleInfoBean into one shared row layout, and the numeric resourceType picks an
 * image, video or audio view holder. For each row, convert fills the date group header and the
 * publisher line, then calls the label, content, praise, comment and resource binders in turn.
 * Each binder hides its section when the item has nothing to show and sets it visible again
 * otherwise, because rows are recycled. Comment actions go to the optional RequestCircleViewModel
 * with the row's layout position, and the expand state of long text is written back into the item.
 */
package com.privera.kingergarten.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.framework.ext.util.ClipboardUtils
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.viewholder.AudioViewHolder
import com.privera.kingergarten.home.adapter.viewholder.ImageViewHolder
import com.privera.kingergarten.home.adapter.viewholder.VideoViewHolder
import com.privera.kingergarten.home.audio.CircleAudioPlayerController
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CommentConfig
import com.privera.kingergarten.home.viewmodel.request.RequestCircleViewModel
import com.privera.kingergarten.home.widget.CommentOptionDialog
import com.privera.kingergarten.home.widget.FlowLayoutManager
import com.privera.kingergarten.home.widget.circle.HomeCommentListView
import com.privera.kingergarten.home.widget.circle.HomeExpandTextView
import com.privera.kingergarten.home.widget.circle.HomePraiseListView
import com.privera.kingergarten.home.widget.ninegridview.ImageInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *    desc   : 动态adapter
 */
class CircleAdapter(private val viewmodel: RequestCircleViewModel?, private val userId: Int?): BaseQuickAdapter<CircleInfoBean, BaseViewHolder>(0) {

    /**
     * Registers the praise icon and the player container so that taps on them reach any child
     * click listener set on this adapter.
     */
    init {
        //注册item子控件的点击事件
        addChildClickViewIds(R.id.circle_praise_iv,R.id.player_container)
    }

    private fun bindComments(holder: BaseViewHolder, item: CircleInfoBean) {
        // The comment block shows only when the item has comments. Listeners are set again on
        // every bind so that they capture this item and not one from an earlier use of the
        // recycled row.
        if (item.textJson.isNotEmpty()) {
            holder.setGone(R.id.circle_comment_ll, false)

            val view = holder.getView<HomeCommentListView>(R.id.comment_list)
            view.setOnItemClickListener(object : HomeCommentListView.OnItemClickListener2 {
                override fun onItemClick(position: Int) {
                    val json = item.textJson[position]
                    // A comment whose fromId differs from the current user's id (as text) starts a
                    // reply to its author. The user's own comment opens a copy/delete dialog
                    // instead.
                    if (json.fromId != userId.toString()) {
                        Logger.i("circleAdapter","position: ${holder.layoutPosition}")
                        // holder.layoutPosition is read when the click happens, not when the row
                        // is bound, so the reply targets the row's current position.
                        viewmodel?.updateReplyConfig(CommentConfig(holder.layoutPosition, position,toId = json.fromId))
                    } else {
                        val context = view.context
                        // The dialog's first action copies the comment text; the second deletes
                        // the comment by row position and comment id.
                        CommentOptionDialog(
                            context,
                            { ClipboardUtils.copy(context, json.info) },
                            { viewmodel?.deleteComment(holder.layoutPosition, json.id) })
                            .show()
                    }
                }

                override fun onExpandClick() {
                    // Only the row position is passed, with no comment index or toId, unlike the
                    // reply case.
                    viewmodel?.updateEditConfig(CommentConfig(holder.layoutPosition))
                }
            })
            view.setOnItemLongClickListener(object : HomeCommentListView.OnItemLongClickListener{
                override fun onItemLongClick(position: Int) {}

                override fun onExpandLongClick() {}
            })

            view.setItems(item.textJson,true)
        } else {
            holder.setGone(R.id.circle_comment_ll, true)
        }

    }

    private fun bindPraises(holder: BaseViewHolder, item: CircleInfoBean) {
        Logger.i("CircleAdapter","emojiJson.size: ${item.emojiJson.size} \n ${item.emojiJson}")
        if (item.emojiJson.isNotEmpty()) {
            val view = holder.getView<HomePraiseListView>(R.id.praise_list)
            // Set back to VISIBLE because a recycled row may have had this list hidden by an
            // earlier item that had no praises.
            view.setVisibility(View.VISIBLE)
            view.setData(item.emojiJson)
        } else {
            holder.setGone(R.id.praise_list, true)
        }
    }



    private fun bindContent(holder: BaseViewHolder, item: CircleInfoBean) {
        if (item.info.isNullOrEmpty()) {
            holder.setGone(R.id.circle_content_tv, true)
        } else {
            val view = holder.getView<HomeExpandTextView>(R.id.circle_content_tv)
            view.setVisibility(View.VISIBLE)
            // The item's isExpand is restored here and the listener below writes changes back, so
            // the expanded or collapsed state survives scrolling and recycling.
            view.isExpand = item.isExpand
            view.expandStatusListener = object : HomeExpandTextView.ExpandStatusListener {
                override fun onExpandStatusChanged(isExpand: Boolean) {
                    item.isExpand = isExpand
                }
            }
            //身高，体重，头围解析
            if (item.resourceType == "4" && item.bodyInfo != null) {
                // For type "4" with bodyInfo, the text is built from height, weight and head
                // circumference instead of item.info, and each part appears only when above zero.
                // With all three set, height and weight share the first line and head
                // circumference goes on a second line. If height or head circumference is missing,
                // weight is followed by wide spaces instead of a line break.
                val builder = StringBuilder()
                if (item.bodyInfo!!.height >0.0) {
                    builder.append("身高 ${item.bodyInfo!!.height} cm")
                    builder.append("　　　　　")
                }
                if (item.bodyInfo!!.weight > 0.0) {
                    builder.append("体重 ${item.bodyInfo!!.weight} kg")
                    if (item.bodyInfo!!.height <= 0.0 || item.bodyInfo!!.headCircumference <= 0.0) {
                        builder.append("　　　　　")
                    } else {
                        builder.append("\n")
                    }
                }
                if (item.bodyInfo!!.headCircumference > 0.0) {
                    builder.append("头围 ${item.bodyInfo!!.headCircumference} cm")
                }

                view.setText(builder.toString())
            } else {
                view.setText(item.info ?: "")
            }
        }
    }

    private fun bindLabels(holder: BaseViewHolder, item: CircleInfoBean) {
        if (item.label.isNullOrEmpty()) {
            holder.setGone(R.id.label_recyclerView, true)
        } else {
            // A new label adapter is created on every bind and attached with a FlowLayoutManager.
            val adapter: BaseQuickAdapter<String, BaseViewHolder> = CircleLabelAdapter()
            val view = holder.getView<RecyclerView>(R.id.label_recyclerView)
            view.setVisibility(View.VISIBLE)
            view.setupRecyclerView(FlowLayoutManager(), adapter)
            // Labels are comma-separated, with or without a trailing comma: "a,b" and "a,b," give
            // ["a", "b"].
            var list = if(item.label.indexOf(",") != -1) {
                // Empty pieces from doubled or trailing commas are dropped, so "a,,b" gives ["a",
                // "b"]. A label without any comma is used whole as a single entry.
                item.label.split(",").filter { it.isNotEmpty() }.toMutableList()
            }else{
                mutableListOf(item.label)
            }

            if(list.isNotEmpty()){
                adapter.setNewInstance(list)
            }
        }
    }

    private fun bindResource(holder:BaseViewHolder,item:CircleInfoBean){
        // Each branch acts only when the holder is the subclass created for that type. Type "4"
        // and unknown types get a plain BaseViewHolder and show no media here.
        when(item.resourceType){
            "1" -> if(holder is ImageViewHolder){
                if (item.resourcePath.isNullOrEmpty()) {
                    holder.nineGrid.visibility = View.GONE
                } else {
                    val list: MutableList<ImageInfo> = ArrayList()
                    // "u1,,u2" splits into three pieces; the empty piece is skipped, giving two
                    // ImageInfo entries with only thumbnailUrl set.
                    val mStringUrls: List<String> = item.resourcePath.split(",")
                    for (s in mStringUrls) {
                        if(s.isNotEmpty()){
                            val imageInfo = ImageInfo(thumbnailUrl = s)
                            list.add(imageInfo)
                        }
                    }
                    if(list.isNotEmpty()){
                        holder.bindImages(context, list)
                    }
                }
            }

            "0" -> if(holder is VideoViewHolder){
                if (item.resourcePath.isNullOrEmpty()) {
                    holder.playerContainer.visibility = View.GONE
                } else {
                    // The row position is passed to the video holder along with the path.
                    holder.setVideo(item.resourcePath,holder.layoutPosition)
                }
            }

            "3" -> if (holder is AudioViewHolder){
                if (item.resourcePath.isNullOrEmpty()) {
                    holder.audioPlayer.visibility = View.GONE
                } else {
                    // A new controller is created and attached on every bind, before setAudio
                    // receives the path and the item's time.
                    val controller = CircleAudioPlayerController(context)
                    holder.attachController(controller)
                    holder.setAudio(item.resourcePath,item.time)
                }
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        super.getDefItemViewType(position)
        // The view type is resourceType parsed as an Int, so resourceType must be numeric or toInt
        // throws NumberFormatException.
        return data[position].resourceType.toInt()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CircleInfoBean) {
        //显示分组列表
        holder.setGone(R.id.circle_record_time_tv, !(holder.layoutPosition == 0 || item.recordTime != data[holder.layoutPosition-1].recordTime))
        // A fixed time of day is appended so that the date-only recordTime fits the full date-time
        // pattern before it becomes a relative-day label.
        holder.setText(R.id.circle_record_time_tv, DateUtils.formatRelativeDay(DateUtils.parseDateToMillis(item.recordTime + " 08:00:00","yyyy-MM-dd HH:mm:ss")))
        // createTime is reformatted from the full date-time pattern to month-day hour:minute, and
        // a null createTime is passed as an empty string.
        holder.setText(R.id.publisher_with_createtime_tv,"${item.userName}，${DateUtils.reformatDate(item.createTime.orEmpty(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm")}")

        bindLabels(holder, item)
        bindContent(holder, item)
        bindPraises(holder, item)
        bindComments(holder, item)
        bindResource(holder,item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every view type inflates the same layout. The 0 given to the superclass constructor is
        // not used, because this method inflates the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.home_fragment_circle_layout, parent, false)
        // These codes match getDefItemViewType: 1 is image, 0 is video, 3 is audio, and any other
        // value gets a plain holder.
        return when (viewType) {
            1 -> ImageViewHolder(view)
            0 -> VideoViewHolder(view)
            3 -> AudioViewHolder(view)
            else -> BaseViewHolder(view)
        }
    }


}
