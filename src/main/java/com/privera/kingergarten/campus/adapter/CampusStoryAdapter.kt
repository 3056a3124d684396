/*
 * Renders the story feed. Each item shows its author, time and expandable text, plus like and
 * collect counters, an optional comment list and, for image items, a grid of pictures. The bean's
 * itemType sets the view type, and onCreateDefViewHolder makes a UrlViewHolder for type 0 and an
 * ImageViewHolder for type 1 over the same layout, so convert branches on the holder class. A tap
 * on a comment either opens CommentOptionsDialog or posts a CommentConfig to the view model, and
 * taps on pictures go to the optional PreviewClickListener.
 */
package com.privera.kingergarten.campus.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import imageloader.loadUrl
import textformat.ContentFormatter
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.circleholder.ImageViewHolder
import com.privera.kingergarten.campus.adapter.circleholder.UrlViewHolder
import com.privera.kingergarten.campus.bean.CampusStoryBean
import com.privera.kingergarten.campus.bean.CommentConfig
import com.privera.kingergarten.campus.bean.CommentItem
import com.privera.kingergarten.campus.viewmodel.RequestClientStoryViewModel
import com.privera.kingergarten.campus.widget.CampusCommentListView
import com.privera.kingergarten.campus.widget.CampusExpandTextView
import com.privera.kingergarten.campus.widget.CommentOptionsDialog
import com.privera.kingergarten.common.base.AppProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The layout id given to the base class is 0 because onCreateDefViewHolder inflates the rows. When
 * the view model is null, taps on other users' comments post nothing.
 */
class CampusStoryAdapter(private val viewModel: RequestClientStoryViewModel?) :
    BaseQuickAdapter<CampusStoryBean, BaseViewHolder>(0, null) {

    /**
     * Set through setOnPreviewClickListener, which keeps only the most recent listener. While it
     * is null, taps on pictures do nothing.
     */
    private var previewClickListener: PreviewClickListener? = null

    interface PreviewClickListener {
        /**
         * position is the index of the tapped picture within urlList, while adapterPosition is the
         * feed row that holds it.
         */
        fun onPreview(
            view: View, position: Int, url: String,
            urlList: List<String>, adapterPosition: Int
        )
    }

    init {
        // Taps on these three ids go to the adapter's child-click listener, so the caller handles
        // the like, collect and comment actions.
        addChildClickViewIds(R.id.dolike)
        addChildClickViewIds(R.id.collectBtn)
        addChildClickViewIds(R.id.commentBtn)
    }

    override fun convert(holder: BaseViewHolder, item: CampusStoryBean) {
        holder.getView<ImageView>(R.id.headIv).loadUrl(item.headUrl)
        holder.setText(R.id.story_name, item.name)
        holder.setText(R.id.timeTv, item.createTime)
        if (!TextUtils.isEmpty(item.description)) {
            val contentTv = holder.getView<CampusExpandTextView>(R.id.contentTv)
            contentTv.visibility = View.VISIBLE
            // The expand state lives on the bean. It is restored here, and the listener below
            // writes each toggle back, so a recycled row reopens in the state the user left it.
            contentTv.setExpand(item.isExpand)
            contentTv.setExpandStatusListener(object :
                CampusExpandTextView.ExpandStatusListener {
                override fun onExpandChanged(isExpand: Boolean) {
                    item.isExpand = isExpand
                }
            })
            contentTv.setText(ContentFormatter.format(item.description))
        } else {
            holder.getView<CampusExpandTextView>(R.id.contentTv).visibility = View.GONE
        }

        val dolike = holder.getView<ImageView>(R.id.dolike)
        dolike.isSelected = item.ifLike //点赞
        // Counts are capped for display: 0 or a negative number shows nothing, 42 shows 42, 99
        // shows 99, and 100 or more shows 99+.
        var dolikeText =
            if (item.likeNum <= 0) "" else if (item.likeNum >= 100) "99+" else item.likeNum.toString()
        holder.setText(R.id.dolike_count, dolikeText)
        // The count takes one color when the viewer has liked the story and another otherwise, in
        // step with the icon's selected state.
        holder.setTextColor(
            R.id.dolike_count,
            if (item.ifLike) Color.parseColor("#d81e06") else Color.parseColor("#999999")
        )

        //收藏
        val collectBtn = holder.getView<ImageView>(R.id.collectBtn)
        collectBtn.isSelected = item.ifCollect
        var collectText =
            if (item.collectNum <= 0) "" else if (item.collectNum >= 100) "99+" else item.collectNum.toString()
        holder.setText(R.id.collect_count, collectText)
        holder.setTextColor(
            R.id.collect_count,
            if (item.ifCollect) Color.parseColor("#d81e06") else Color.parseColor("#999999")
        )

        //社圈评论
        if (item.commentNum > 0) {
            val commentList = holder.getView<CampusCommentListView>(R.id.commentList)
            commentList.setOnItemClickListener(object :
                CampusCommentListView.OnItemClickListener2 {
                override fun onItemClick(position: Int) {
                    val commentItem: CommentItem = item.commentItem[position]
                    val userId = commentItem.userId
                    val userInfo = AppProviders.appViewModel.userInfo.value
                    //如果是自己评论的内容就可以删除
                    if (userId == userInfo?.id) {
                        // The row's adapterPosition is read at tap time, so it reflects any
                        // inserts or removals made since the row was bound.
                        CommentOptionsDialog(
                            commentList.context,
                            viewModel,
                            commentItem,
                            holder.adapterPosition
                        ).show()
                    } else {
                        // For a comment by someone else, a CommentConfig is posted with the row
                        // position, the comment's index and commentId set to 0.
                        viewModel?.let {
                            it.postCommentConfig(CommentConfig(
                                holder.adapterPosition,
                                position, commentId = 0
                            ))
                        }
                    }
                }
            })
            commentList.setOnItemLongClickListener(object :
                CampusCommentListView.OnItemLongClickListener {
                // A long press opens the options dialog for any comment, whoever wrote it.
                override fun onItemLongClick(position: Int) {
                    val commentItem: CommentItem = item.commentItem[position]
                    CommentOptionsDialog(
                        commentList.context,
                        viewModel,
                        commentItem,
                        holder.adapterPosition
                    ).show()
                }
            })
            commentList.setData(item.commentItem)
            holder.getView<LinearLayout>(R.id.digCommentBody)
                .setVisibility(View.VISIBLE)
        } else {
            holder.getView<LinearLayout>(R.id.digCommentBody)
                .setVisibility(View.GONE)
        }

        when (item.itemType) {
            0 -> {
                if (holder is UrlViewHolder) {
                }
            }
            1 -> {
                if (holder is ImageViewHolder) {
                    // picture is a comma-separated url string and empty pieces are dropped. For
                    // example, "a.jpg,,b.jpg" gives two urls, while an empty string gives none and
                    // hides the grid.
                    val picList = ArrayList<String>()
                    val divides: List<String> = item.picture.split(",")
                    if (null != divides && divides.isNotEmpty()) {
                        for (txt in divides) {
                            if (txt.isNotEmpty()) {
                                picList.add(txt)
                            }
                        }
                    }
                    if (picList.isNotEmpty()) { //处理图片
                        holder.multiImageView.visibility = View.VISIBLE
                        holder.multiImageView.setUrlList(picList)
                        // The grid reports the tapped view, its index, its url and the full list,
                        // and the row's adapterPosition is added at tap time.
                        holder.multiImageView.setOnItemClickListener { view, position, url, urlList ->
                            if (previewClickListener != null) {
                                previewClickListener!!.onPreview(
                                    view, position,
                                    url, urlList, holder.adapterPosition
                                )
                            }
                        }
                    } else {
                        holder.multiImageView.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        super.getDefItemViewType(position)
        // The bean's itemType becomes the view type, which has to be 0 or 1 for
        // onCreateDefViewHolder to build a holder.
        return data[position].itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // Both types inflate the same layout. Only the holder class differs, and convert
                // uses it to decide whether to fill the picture grid.
                val view = inflater.inflate(R.layout.campus_story_item_layout, parent, false)
                UrlViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.campus_story_item_layout, parent, false)
                ImageViewHolder(view)
            }
            else -> {
                null
            }
        }!!
    }

    fun setOnPreviewClickListener(onPreviewClickListener: PreviewClickListener) {
        previewClickListener = onPreviewClickListener
    }
}
