/*
 * Callback that receives the 0-based image index of a tapped banner page.
 */
package com.privera.kingergarten.common.view.banner

/**
 *
 * Description:  Banner-Item点击事件接口
 *
 */
interface OnBannerItemClickListener {
    fun onItemClick(position: Int)
}
