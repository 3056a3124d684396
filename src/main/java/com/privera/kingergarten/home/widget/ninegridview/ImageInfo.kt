/*
 * Holds one image entry: thumbnail and large-image URLs, a creation time, an Int srcUrl, and the
 * size and x/y position of its ImageView, all defaulting to empty or zero.
 */
package com.privera.kingergarten.home.widget.ninegridview

import com.privera.kingergarten.common.bean.CommonBean

data class ImageInfo(
    var createTime:String = "",
    var thumbnailUrl:String = "",
    var bigImageUrl:String = "",
    var imageViewHeight:Int = 0,
    var imageViewWidth:Int = 0,
    var imageViewX:Int = 0,
    var imageViewY:Int = 0,
    var srcUrl:Int = 0
): CommonBean() {

    override fun toString(): String {
        return "ImageInfo(createTime='$createTime', thumbnailUrl='$thumbnailUrl', bigImageUrl='$bigImageUrl', imageViewHeight=$imageViewHeight, imageViewWidth=$imageViewWidth, imageViewX=$imageViewX, imageViewY=$imageViewY, srcUrl=$srcUrl)"
    }
}
