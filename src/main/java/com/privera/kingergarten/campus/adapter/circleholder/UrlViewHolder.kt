/*
 * Row holder for link posts: it fills the base stub with the link layout and keeps the layout's
 * body, image and text views.
 */
package com.privera.kingergarten.campus.adapter.circleholder

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.privera.kingergarten.campus.R

class UrlViewHolder(itemView: View):CircleViewHolder(itemView,TYPE_URL) {
    lateinit var urlBody : LinearLayout
    lateinit var urlImageIv : ImageView
    lateinit var urlContentTv : TextView

    override fun initSubView(viewType: Int, viewStub: ViewStub?) {
        // A missing stub makes construction of the holder fail with IllegalArgumentException.
        if (null == viewStub){
            throw IllegalArgumentException("viewStub is null...")
        }
        viewStub.layoutResource = R.layout.campus_story_viewstub_url_item_layout
        val view = viewStub.inflate()
        val urlBodyTemp = view.findViewById<LinearLayout>(R.id.urlBody)
        // The image and text views are assigned only when urlBody exists. Otherwise all three stay
        // unset, and reading any of them throws UninitializedPropertyAccessException.
        urlBodyTemp?.let {
            urlBody = urlBodyTemp
            urlImageIv = view.findViewById(R.id.urlImageIv)
            urlContentTv = view.findViewById(R.id.urlContentTv)
        }

    }
}
