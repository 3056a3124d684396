/*
 * Opens the circle detail screen for a tapped row. The adapter position is stored on the fragment
 * and, unless it is -1, the CircleInfoBean at that position is passed through ARouter as a
 * Serializable under "circle_data".
 */
package com.privera.kingergarten.home.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CommentConfig

/**
 * 打开圈子详情。
 * @param fragment 宿主
 */
internal class OpenCircleDetailHandler(private val fragment: HomeBabyDetailFragment) :
    (CommentConfig) -> Unit {

    override fun invoke(it: CommentConfig) {
        fragment.selectedPosition = it.adapterPosition
        if (fragment.selectedPosition != -1) {
            val bean: CircleInfoBean =
                fragment.circleAdapter.data[fragment.selectedPosition]
            ARouter.getInstance().build("/home/CircleDetailsActivity")
                .withSerializable("circle_data", bean)
                .navigation()
        }
    }
}
