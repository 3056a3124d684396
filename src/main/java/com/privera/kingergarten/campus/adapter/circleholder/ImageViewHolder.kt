/*
 * Row holder for image posts: it fills the base stub with the image layout and keeps that layout's
 * MultiImageView.
 */
package com.privera.kingergarten.campus.adapter.circleholder

import android.view.View
import android.view.ViewStub

import com.privera.kingergarten.campus.R
import com.privera.kingergarten.common.view.picture.MultiImageView

/**
 * 图片类型type="2"的item
 */
class ImageViewHolder(itemView:View):CircleViewHolder(itemView,TYPE_IMAGE) {
    lateinit var multiImageView : MultiImageView

    override fun initSubView(viewType: Int, viewStub: ViewStub?) {
        if (null == viewStub){
            throw IllegalArgumentException("viewStub is null...")
        }
        viewStub.layoutResource = R.layout.campus_story_viewstub_img_item_layout
        val inflateView = viewStub.inflate()
        val view = inflateView.findViewById<MultiImageView>(R.id.multiImagView)
        // If multiImagView is absent from the inflated layout, multiImageView stays unset, and
        // reading it throws UninitializedPropertyAccessException.
        view?.let {
            multiImageView = view
        }
    }

}
