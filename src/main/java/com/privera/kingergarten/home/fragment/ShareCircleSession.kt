/*
 * Shares one circle post as a web page with scene 0. The link is the friend page URL with the post
 * id appended, and the app icon is the thumbnail. ShareCircleTimeline builds the same page but
 * uses scene 1.
 */
package com.privera.kingergarten.home.fragment

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.third.share.ShareHelper
import com.privera.kingergarten.common.third.share.bean.ICommonShareWebPageBean
import com.privera.kingergarten.home.bean.CircleInfoBean
import app.urls.PageUrls

/**
 * 分享：会话
 */
internal class ShareCircleSession(
    private val circleData: CircleInfoBean,
    private val fragment: HomeBabyDetailFragment
) : () -> Unit {

    override fun invoke() {
        // For resourceType "4" the baby's space name is the title and the post text is the body;
        // for every other type the two are swapped. The space name is petName, or name when
        // petName is null or empty, followed by 的空间, so a petName of "Doudou" gives "Doudou的空间".
        val bean = if (circleData.resourceType == "4") {
            ICommonShareWebPageBean(
                webPageUrl = PageUrls.getFriendUrl() + circleData.id,
                title = if (fragment.babyInfo?.petName.isNullOrEmpty()) fragment.babyInfo?.name + "的空间" else fragment.babyInfo?.petName + "的空间",
                text = circleData.info,
                thumbData = AppProviders.getApplication().applicationInfo.icon,
                scene = 0
            )
        } else {
            ICommonShareWebPageBean(
                webPageUrl = PageUrls.getFriendUrl() + circleData.id,
                title = circleData.info,
                text = if (fragment.babyInfo?.petName.isNullOrEmpty()) fragment.babyInfo?.name + "的空间" else fragment.babyInfo?.petName + "的空间",
                thumbData = AppProviders.getApplication().applicationInfo.icon,
                scene = 0
            )
        }
        ShareHelper.shareWebPage(bean)
    }
}
