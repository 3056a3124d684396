/*
 * Inflates a single banner page layout into this RelativeLayout and keeps a reference to its
 * ImageView, which CommonBanner loads each page's image URL into.
 */
package com.privera.kingergarten.common.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.privera.kingergarten.common.R

/**
 *
 * Description:  广告图片项
 *
 */
class BannerItemImg : RelativeLayout {

    var imageView: ImageView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Every constructor runs this, so imageView is set once construction ends; it stays null if
     * the inflated layout has no view with that id.
     */
    private fun initView() {
        inflate(context, R.layout.common_view_banner_img, this)
        imageView = findViewById(R.id.view_banner_shadow_iv)
    }
}
