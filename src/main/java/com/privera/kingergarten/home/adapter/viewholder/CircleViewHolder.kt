/*
 * Base holder for review post rows: its init block inflates a type-specific layout into the row's
 * ViewStub through the abstract inflateSubView, then looks up the views shared by every post type,
 * such as time, content, labels, praise and comments. Subclasses only supply the stub layout and
 * keep references to the views inside it.
 */
package com.privera.kingergarten.home.adapter.viewholder

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.widget.circle.HomeCommentListView
import com.privera.kingergarten.home.widget.circle.HomeExpandTextView
import com.privera.kingergarten.home.widget.circle.HomePraiseListView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/*抽象 不同布局的点评文章的View Holder*/
abstract class CircleViewHolder(itemView: View, private val viewType: Int) : BaseViewHolder(itemView) {

    lateinit var labelRecyclerView: RecyclerView    // 标签列表视图
    lateinit var praiseIv: ImageView                // 赞美的图标
    lateinit var recordTimeTv: TextView             // 发布时间
    lateinit var contentTv: HomeExpandTextView      //内容详情视图
    lateinit var praiseList: HomePraiseListView     // 点赞视图
    lateinit var commentList: HomeCommentListView   // 评论列表视图
    lateinit var publisherWithCreateTimeTv: TextView// 发布人及发布时间视图
    companion object {
        /**
         * These viewType values come from subclasses; here they are only stored and forwarded to
         * inflateSubView.
         */
        const val TYPE_TEXT = 0   // 发布点评内容包含纯文本
        const val TYPE_IMAGE = 1  // 发布点评内容包含文本和图片
        const val TYPE_LINK = 2   // 发布点评内容包含纯文本(实际无)
        const val TYPE_AUDIO = 3  // 发布点评内容包含文本和音频
        const val TYPE_EMPTY = 4  // 发布点评内容为空
    }

    /**
     * This runs inside the superclass constructor, so subclass properties set in inflateSubView
     * must be lateinit with no initializer; an initializer would run afterwards and overwrite the
     * value.
     */
    init {
        initViews()
    }

    private fun initViews() {
        itemView.apply {
            findViewById<ViewStub>(R.id.viewStub).run {
                inflateSubView(viewType, this)
            }
            recordTimeTv = findViewById(R.id.circle_record_time_tv)
            contentTv = findViewById(R.id.circle_content_tv)
            labelRecyclerView = findViewById(R.id.label_recyclerView)
            publisherWithCreateTimeTv = findViewById(R.id.publisher_with_createtime_tv)
            praiseIv = findViewById(R.id.circle_praise_iv)
            praiseList = findViewById(R.id.praise_list)
            commentList = findViewById(R.id.comment_list)
        }
    }
    // 抽象函数 用于加载不同布局的View
    abstract fun inflateSubView(viewType: Int, viewStub: ViewStub?)
}
