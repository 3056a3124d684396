/*
 * Feeds a banner of image URLs. Each page inflates one layout, finds its ImageView once when the
 * holder is built, and loads a blurred image with radius 10 when bound. Null data, empty URLs or a
 * missing view leave the page unchanged.
 */
package com.privera.kingergarten.mall.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.loadBlurredWithRadius
import com.privera.kingergarten.mall.R
import com.youth.banner.adapter.BannerAdapter

class MallBannerImageAdapter(mDatas: List<String>) : BannerAdapter<String, MallBannerImageAdapter.ImageHolder>(mDatas) {

    override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
        holder?.bind(data)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        return ImageHolder(LayoutInflater.from(parent?.context).inflate(R.layout.mall_item_banner_view, parent, false))
    }

    /**
     * Holds the page's image view, which is looked up once so that binding does no repeated view
     * searches.
     */
    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = null

        private fun loadImage(url: String) {
            // Skips empty URLs and layouts without the banner image view. In those cases the view
            // keeps whatever image it had before.
            if (TextUtils.isEmpty(url) || imageView == null) return
            imageView?.loadBlurredWithRadius(url, 10)
        }

        /**
         * The view is looked up after `loadImage` is declared, but it runs at construction, before
         * any `bind` call.
         */
        init {
            imageView = itemView.findViewById(R.id.mall_item_banner_iv)
        }

        fun bind(data: String?) {
            // A null URL is ignored. The page then keeps its previous image.
            if (data == null || imageView == null) return
            loadImage(data)
        }
    }
}
