/*
 * Holds the shared views of one feed list row and lets a subclass fill the row's ViewStub with its
 * own layout. Construction runs initViews, which first passes viewType and the stub to initSubView
 * and then looks up the common header, content, action button and comment views in itemView.
 * Because initSubView runs inside the base constructor, subclass fields are set before the
 * subclass's own initializers run. Those fields therefore need to stay without initializers, or
 * the initializers would overwrite them.
 */
package com.privera.kingergarten.campus.adapter.circleholder

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.widget.CampusCommentListView
import com.privera.kingergarten.campus.widget.CampusExpandTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 朋友圈文章列表抽象View持有者;
 */
abstract class CircleViewHolder(itemView:View,private val viewType: Int):BaseViewHolder(itemView) {
    lateinit var headIv : ImageView
    lateinit var nameTv : TextView
    lateinit var contentTv : CampusExpandTextView
    lateinit var timeTv : TextView
    lateinit var deleteBtn : TextView
    lateinit var dolike : ImageView
    lateinit var collect : ImageView
    lateinit var comment : ImageView
    lateinit var digCommentBody : LinearLayout
    lateinit var commentList : CampusCommentListView

    companion object {
        const val TYPE_URL = 1
        const val TYPE_IMAGE = 2
    }

    init {
        initViews()
    }

    private fun initViews(){
        val viewStub = itemView.findViewById<ViewStub>(R.id.viewStub)
        initSubView(viewType,viewStub)
        headIv = itemView.findViewById(R.id.headIv)
        nameTv = itemView.findViewById(R.id.story_name)
        contentTv = itemView.findViewById(R.id.contentTv)
        timeTv = itemView.findViewById(R.id.timeTv)
        deleteBtn = itemView.findViewById(R.id.deleteBtn)
        dolike = itemView.findViewById(R.id.dolike)
        collect = itemView.findViewById(R.id.collectBtn)
        comment = itemView.findViewById(R.id.commentBtn)
        digCommentBody = itemView.findViewById(R.id.digCommentBody)
        commentList = itemView.findViewById(R.id.commentList)
    }

    /**
     * This is called once from the base constructor with this holder's viewType. The stub is
     * whatever itemView holds under viewStub, and it is null if that id is absent.
     */
    abstract fun initSubView(viewType: Int, viewStub: ViewStub?)

}
