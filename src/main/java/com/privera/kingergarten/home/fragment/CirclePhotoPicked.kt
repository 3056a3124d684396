/*
 * Uploads a picked photo for the baby detail screen. The first item's display path goes to
 * uploadCover when the fragment is in cover mode, and to uploadPhoto otherwise.
 */
package com.privera.kingergarten.home.fragment

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.luck.picture.lib.entity.LocalMedia

/**
 * 照片被选之后的处理。
 */
internal class CirclePhotoPicked(private val fragment: HomeBabyDetailFragment) :
    (List<LocalMedia>) -> Unit {
    /**
     * Only result[0] is used, so an empty list must not reach this point. A missing current user
     * is passed on as id -1.
     */
    override fun invoke(result: List<LocalMedia>) {
        if (fragment.isCoverMode()) {
            fragment.getBabyDetailViewModel().uploadCover(
                AppProviders.getAppViewModel().userInfo().value?.id ?: -1,
                fragment.babyInfo,
                result[0].getDisplayPath()
            )
        } else {
            fragment.getBabyDetailViewModel().uploadPhoto(
                AppProviders.getAppViewModel().userInfo().value?.id ?: -1,
                fragment.babyInfo,
                result[0].getDisplayPath()
            )
        }
    }
}
