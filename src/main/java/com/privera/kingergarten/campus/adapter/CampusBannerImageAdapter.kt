/*
 * Feeds banner beans to a Banner carousel. Each page inflates one image item and loads the bean's
 * url into it blurred. The holder finds its ImageView once at creation and reuses it for every
 * bind.
 */
package com.privera.kingergarten.campus.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import imageloader.loadBlurredWithRadius
import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.youth.banner.adapter.BannerAdapter

class CampusBannerImageAdapter(data: List<CampusBannerBean>?) :
    BannerAdapter<CampusBannerBean, CampusBannerImageAdapter.ImageHolder>(data) {
    /**
     * attachToRoot is false because the carousel's RecyclerView attaches the item view itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder =
        ImageHolder(
            LayoutInflater.from(parent?.context).inflate(
                com.privera.kingergarten.campus.R.layout.campus_item_banner_view,
                parent,
                false
            )
        )

    override fun onBindView(holder: ImageHolder?, data: CampusBannerBean?, position: Int, size: Int) {
        // Position and size are ignored, so each page shows only its own bean.
        holder?.bindData(data)
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = null

        init {
            imageView = itemView.findViewById(com.privera.kingergarten.campus.R.id.campus_item_banner_iv)
        }

        private fun loadImage(url: String?) {
            imageView?.let {
                // A null or empty url clears the ImageView, so a reused holder does not keep
                // showing its previous picture.
                if (!TextUtils.isEmpty(url))
                    // Passes 15 as the radius argument of the blurred load.
                    it.loadBlurredWithRadius(url!!, 15)
                else
                    it.setImageDrawable(null)
            }
        }

        fun bindData(data: CampusBannerBean?) {
            // A null bean leaves the image as it was. Only a null or empty url clears the image.
            data?.let {
                imageView?.let { imageView ->
                    loadImage(it.url)
                }
            }
        }
    }
}
